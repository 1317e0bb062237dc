/*
 * Models the three outcomes of loading a rental year: still loading, loaded with its data, or
 * failed.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen

import com.calretix.ember.data.models.rental.RentalYear

sealed class RentalYearLoadingState {
    object Loading : RentalYearLoadingState()
    data class Loaded(val rentalYear: RentalYear) : RentalYearLoadingState()
    object Error : RentalYearLoadingState()
}
