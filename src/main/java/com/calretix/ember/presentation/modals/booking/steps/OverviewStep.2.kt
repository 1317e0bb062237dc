package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.modals.booking.components.BookingModalStep
import com.calretix.ember.presentation.modals.booking.components.BookingModalStepWithBottomBar
import com.calretix.ember.presentation.modals.booking.components.StepScaffold

/**
 * Final step ("overview") shared by the booking-creation and booking-update flows.
 *
 * [variant] selects the title copy for the flow; the optional callbacks are
 * invoked only when set.
 */
class OverviewStep(
    private val variant: OverviewStepVariant = OverviewStepVariant.CREATE,
    private val stay: Stay,
    private val home: Home,
    private val hasRestrictions: Boolean,
    private val pastPenaltyNightsOnClick: (() -> Unit)? = null,
    private val futurePenaltyNightsOnClick: (() -> Unit)? = null,
    private val doneOnClick: (() -> Unit)? = null,
) : BookingModalStep, BookingModalStepWithBottomBar {

    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        // The empty topBar leaves this step without a top bar, and its children are spaced 16 dp
        // apart.
        StepScaffold(
            topBar = {},
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Null callbacks turn their links into no-ops, and the payment-method link never does
            // anything here.
            OverviewStepBody(
                variant = variant,
                stay = stay,
                home = home,
                hasRestrictions = hasRestrictions,
                onPastPenaltyNightsLinkClick = { futurePenaltyNightsOnClick?.invoke() },
                onFuturePenaltyNightsLinkClick = { pastPenaltyNightsOnClick?.invoke() },
                onPaymentMethodUpdateClick = {},
            )
        }
    }

    @Composable
    override fun StepBottomBar() {
        // fillMaxWidth stretches the row across the modal so the weighted button can span it.
        ModalBottomBarRow(modifier = Modifier.fillMaxWidth()) {
            // Done stays visible even when doneOnClick is null, and tapping it then does nothing.
            // Weight 1 gives it the row's remaining width.
            PrimaryModalBottomBarButton(
                label = "Done",
                onClick = { doneOnClick?.invoke() },
                modifier = Modifier.weight(1f),
            )
        }
    }
}
