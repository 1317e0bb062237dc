/*
 * Converts a raw history record into its model by copying the ids, year and draft step, parsing
 * the timestamp with toDate, and converting both nested block records with toBlockMeta.
 */
@file:JvmName("AutoUpgradeHistoryItemDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.flex.auto_upgrade_history_item

import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.extensions.string.toDate

fun AutoUpgradeHistoryItemDTO.toAutoUpgradeHistoryItem(): AutoUpgradeHistoryItem {
    return AutoUpgradeHistoryItem(
        _id, home_id, year, draft_step,
        ts.toDate(),
        upgraded_from.toBlockMeta(),
        upgraded_to.toBlockMeta()
    )
}
