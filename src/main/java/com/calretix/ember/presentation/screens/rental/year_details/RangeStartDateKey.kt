/*
 * Keys each date-range card by its start date.
 */
package com.calretix.ember.presentation.screens.rental.year_details

import com.calretix.ember.data.models.rental.DateRange

/** LazyColumn keys for date-range cards. */
internal object RangeStartDateKey : (DateRange) -> Any {
    /**
     * Lazy list keys must be unique, so no two ranges may share a startDate.
     */
    override fun invoke(r: DateRange): Any = r.startDate
}
