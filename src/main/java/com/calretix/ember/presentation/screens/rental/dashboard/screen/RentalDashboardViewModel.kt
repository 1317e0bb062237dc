/*
 * Holds rental year loading states by Int key in a Compose snapshot map, so composables reading it
 * recompose when entries change.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel

class RentalDashboardViewModel : ViewModel() {
    var rentalYears: SnapshotStateMap<Int, RentalYearLoadingState?> = mutableStateMapOf<Int, RentalYearLoadingState?>()
}
