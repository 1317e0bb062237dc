/*
 * Supplies fixed English text for a cancelled-stay confirmation as extensions on String's
 * companion, plus a preview shown inside EmberTheme.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * The noun is not made singular, so 1 gives "1 Night Stay Canceled".
 */
internal fun String.Companion.cancelledTitle(nights: Int) = "$nights Night Stay Canceled"

internal val String.Companion.rentedDesc get() = "(These nights are now rentable)"

internal val String.Companion.cancelledCloseBtn get() = "Close"

@Preview(showBackground = true)
@Composable
fun CancelledConfirmationStep_Preview() {
    EmberTheme {
        ComposableSingletonsCancelledConfirmationStepKt.`lambda-4`()
    }
}
