package com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.components

import java.time.LocalDate

/**
 * Two entries on the same day between the same block ids share one id.
 */
data class HistoryAccordionListItemData(
    val timestamp: LocalDate,
    val from: Block,
    val to: Block,
) {
    data class Block(
        val id: Int,
        val start: LocalDate,
        val end: LocalDate,
        val rank: Int,
        val pickNumber: Int?,
    )

    /**
     * Derived from concatenating [timestamp] with the [from] and [to] block ids.
     */
    val id: String = "$timestamp-${from.id}-${to.id}"
}
