/*
 * Records one automatic block upgrade for a home and year, with its date, optional draft step, and
 * block metadata before and after.
 */
package com.calretix.ember.data.models.flex.auto_upgrade_history_item

import com.calretix.ember.common.Identifiable
import java.time.LocalDate

data class AutoUpgradeHistoryItem(
    override val id: String,
    val homeID: Int,
    val year: Int,
    val draftStep: Int?,
    val timestamp: LocalDate,
    val upgradedFrom: BlockMeta,
    val upgradedTo: BlockMeta
) : Identifiable<String> {
    
}
