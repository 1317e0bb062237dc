/*
 * Renders one lazy list row by casting items[index] to a DateRange and drawing a CalendarRangeCard
 * with its start and end dates, using RentalYearDetailsRangeContent as the detail slot.
 */
package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.calretix.ember.data.models.rental.DateRange
import com.calretix.ember.presentation.components.daterange.CalendarRangeCard

/**
 * Lazy list item: a calendar range card for each [DateRange], with [rangeDetailView] as its detail.
 */
internal class RangeItemContent(
    private val items: List<Any>,
    private val rangeDetailView: @Composable (DateRange) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if this item is not a DateRange, so items must hold
        // only DateRange values.
        val span = items[index] as DateRange
        // The detail lambda builds the content wrapper and invokes it right away, so
        // rangeDetailView receives this row's span.
        CalendarRangeCard(
            startDate = span.startDate,
            endDate = span.endDate,
            detailContent = {
                RentalYearDetailsRangeContent(
                    rangeDetailView = rangeDetailView,
                    span = span,
                )()
            },
        )
    }
}
