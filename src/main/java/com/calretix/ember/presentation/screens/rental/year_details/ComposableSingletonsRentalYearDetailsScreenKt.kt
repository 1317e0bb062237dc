package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.calretix.ember.data.models.rental.VacantDateRange
import kotlin.jvm.functions.Function3

internal object ComposableSingletonsRentalYearDetailsScreenKt {
    /**
     * Key must match the one traced in ComposableSingletonsRentalYearDetailsScreen1; the cast
     * exposes the plain Function3 type callers use.
     */
    var lambda_1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1956273731,
            false,
            ComposableSingletonsRentalYearDetailsScreen1
        ) as Function3<LazyItemScope, Composer, Int, Unit>
    /**
     * Likewise keyed to the trace in ComposableSingletonsRentalYearDetailsScreen2.
     */
    var lambda_2: Function3<VacantDateRange, Composer, Int, Unit> =
        composableLambdaInstance(
            301130815,
            false,
            ComposableSingletonsRentalYearDetailsScreen2
        ) as Function3<VacantDateRange, Composer, Int, Unit>
}
