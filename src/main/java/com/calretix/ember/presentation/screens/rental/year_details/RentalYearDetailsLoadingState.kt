/*
 * Holds the state of loading date ranges: Loading, Error, or Loaded carrying the list.
 */
package com.calretix.ember.presentation.screens.rental.year_details

import com.calretix.ember.data.models.rental.DateRange

/**
 * With out T, a state of a DateRange subtype can be used where a state of the wider DateRange type
 * is expected.
 */
sealed class RentalYearDetailsLoadingState<out T : DateRange> {
    class Loading<T : DateRange> : RentalYearDetailsLoadingState<T>()
    class Error<T: DateRange> : RentalYearDetailsLoadingState<T>()
    data class Loaded<T: DateRange>(
        val dateRanges: List<T>
    ) : RentalYearDetailsLoadingState<T>()
}
