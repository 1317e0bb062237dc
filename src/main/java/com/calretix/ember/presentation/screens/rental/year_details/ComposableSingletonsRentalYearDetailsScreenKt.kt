package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.rental.VacantDateRange

internal object ComposableSingletonsRentalYearDetailsScreenKt {
    /**
     * The payout note above the rented ranges, from ComposableSingletonsRentalYearDetailsScreen1.
     */
    var lambda_1: @Composable LazyItemScope.() -> Unit = {
        with(ComposableSingletonsRentalYearDetailsScreen1) { invoke() }
    }
    /**
     * A vacant range's nights, from ComposableSingletonsRentalYearDetailsScreen2.
     */
    var lambda_2: @Composable (VacantDateRange) -> Unit = { range ->
        ComposableSingletonsRentalYearDetailsScreen2(range)
    }
}
