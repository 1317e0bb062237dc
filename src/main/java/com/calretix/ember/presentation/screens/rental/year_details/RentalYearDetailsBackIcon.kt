/*
 * Draws the back arrow, with the route's optional callback wrapped as a non-null click handler.
 */
package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.calretix.ember.presentation.components.BackNavigationIcon

internal class RentalYearDetailsBackIcon(
    private val backOnClick: (() -> Unit)?,
) {

    @Composable
    operator fun invoke() {
        // Keyed on backOnClick, so the wrapper is rebuilt only when the callback changes, not on
        // every recomposition.
        val onClick = remember(backOnClick) { RentalYearDetailsBackOnClick(backOnClick) }
        BackNavigationIcon(onClick = onClick)
    }
}
