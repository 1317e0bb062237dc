/*
 * Groups weeks with their booking context and a maxRank defaulting to 52, keyed by an id derived
 * from the weeks.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings.components

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.flex.week.Week

data class ListItemData(
    val maxRank: Int = 52,
    val weeks: List<Week>,
    val context: FlexHomeBookingContext
) {
    /**
     * Joins each week's year, homeID and blockID with hyphens, so lists holding the same weeks in
     * the same order share an id.
     */
    val id: String = weeks.joinToString("-") { "${it.id.year}-${it.id.homeID}-${it.id.blockID}" }
}
