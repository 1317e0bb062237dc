/*
 * Binds one DateRange to its detail renderer so that the card's no-argument detail slot can draw
 * it.
 */
package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.runtime.Composable

import com.calretix.ember.data.models.rental.DateRange

/** Card detail slot: renders [rangeDetailView] for [span]. */
internal class RentalYearDetailsRangeContent(
    private val rangeDetailView: @Composable (DateRange) -> Unit,
    private val span: DateRange,
) {

    @Composable
    operator fun invoke() {
        rangeDetailView(span)
    }
}
