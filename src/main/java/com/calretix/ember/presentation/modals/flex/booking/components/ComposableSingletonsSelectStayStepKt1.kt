/*
 * Holds a scaffold content lambda that passes the content padding and select-stays state to
 * SheetContent, handing over its receiver scope as scaffoldScope.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSelectStayStepKt1 {
    internal val `lambda-1`: @Composable FlexBookingModalScaffoldScope.(PaddingValues, SelectStaysStepState) -> Unit =
        { contentPadding, state ->
            state.SheetContent(scaffoldScope = this, paddingValues = contentPadding)
        }
}
