/*
 * Shows the rental dashboard with today's date and a mock home from the debug package. Both values
 * are remembered, so recomposition reuses them.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calretix.ember.debug.createMockHome
import java.time.LocalDate

@Composable
fun RentalDashboardScreenLambda(
    ) {
    val date = remember { LocalDate.now() }

    val home = remember { createMockHome() }

    RentalDashboardScreen(
        today = date,
        home = home ,
        )
}
