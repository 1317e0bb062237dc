/*
 * Groups a set of weeks and stays into one list entry, with a string key derived from their IDs.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.stay.Stay

data class ListItemData(
    val weeks: List<Week>,
    val stays: List<Stay>
) {

    /**
     * The key is computed once at construction, and sorting both lists makes it independent of
     * input order.
     */
    val id: String = run {
        val weekIDs: List<String> = weeks
            .sortedBy { it.id.blockID }
            .map { "${it.id.homeID}-${it.id.year}-${it.id.blockID}" }

        val stayIDs = stays
            .sortedBy { it.id }
            .map { it.id }

        (weekIDs + stayIDs).joinToString("-")
    }
}
