package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.SecondaryModalBottomBarButton
import com.calretix.ember.presentation.modals.booking.components.BookingModalStep
import com.calretix.ember.presentation.modals.booking.components.BookingModalStepWithBottomBar
import com.calretix.ember.presentation.modals.booking.components.StepScaffold

import java.time.LocalDate

import kotlinx.coroutines.launch

internal class ConfirmStep(
    val context: CalendarBasedBookingContext,
    val home: Home,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    private val pastPenaltyNightsOnClick: (() -> Unit)? = null,
    private val futurePenaltyNightsOnClick: (() -> Unit)? = null,
    private val showNotification: ((EMNotificationData) -> Unit)? = null,
    private val backOnClick: (() -> Unit)? = null,
    private val cancelOnClick: (() -> Unit)? = null,
    private val confirmBooking: (suspend (CleaningOption.Type, Boolean) -> Unit)? = null,
) : BookingModalStep, BookingModalStepWithBottomBar {
    /**
     * Fixed when the step is built: an editing stay means UPDATE, otherwise CREATE. This decides
     * the button label and failure texts.
     */
    private val variant = context.let {
        when (it.editingStay) {
            null -> ConfirmStepVariant.CREATE
            else -> ConfirmStepVariant.UPDATE
        }
    }

    /**
     * Shared by the header and both buttons so Cancel is disabled while a request runs.
     */
    private var loading by mutableStateOf(false)

    /**
     * Starts from the edited stay's pets flag, and false when creating a new stay.
     */
    private var bringingPets by mutableStateOf(context.editingStay?.petsIncluded ?: false)

    // Keep the edited stay's option if the home still offers it, otherwise default to the most expensive one
    private var cleaningOption by mutableStateOf(context.let {
        // With an empty cleaningOptions list, a PRO_CLEAN option with fee -1 is built here, so
        // cleaningOption always has a value and its type can always be sent.
        it.editingStay?.let { editingStay ->
            home.cleaningOptions.find { option -> option.type == editingStay.cleaningOption.type }
        } ?: home.cleaningOptions.maxByOrNull { option -> option.fee } ?: home.cleaningOptions.firstOrNull() ?: CleaningOption(-1f, CleaningOption.Type.PRO_CLEAN)
    })

    private suspend fun createOrUpdateStay() {
        loading = true

        try {
            // A missing confirm callback throws here on purpose, so the catch below reports it as
            // a failed booking instead of succeeding silently.
            val confirm = confirmBooking ?: throw Error("Invalid confirm fn")

            confirm(cleaningOption.type, bringingPets)

            loading = false
        } catch (error: Throwable) {
            showNotification?.invoke(
                EMNotificationData(
                    title = variant.failureTitle,
                    body = variant.failureBody,
                    type = EMNotificationData.Type.ERROR,
                    causedBy = error
                )
            )

            // loading is reset on both the success and failure paths; otherwise Cancel would stay
            // disabled after an error.
            loading = false
        }
    }

    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        StepScaffold(
            header = {
                ConfirmStepHeader(
                    loading = loading,
                    backOnClick = { backOnClick?.invoke() }
                )
            },
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            ConfirmStepContent(
                context = context,
                checkIn = checkIn,
                checkOut = checkOut,
                bringingPets = bringingPets,
                bringingPetsControl = {
                    bringingPets = it
                },
                cleaningOption = cleaningOption,
                cleaningOptionControl = {
                    cleaningOption = it
                },
                pastPenaltyNightsOnClick = { pastPenaltyNightsOnClick?.invoke() },
                futurePenaltyNightsOnClick = { futurePenaltyNightsOnClick?.invoke() }
            )
        }
    }

    @Composable
    override fun StepBottomBar() {
        ModalBottomBarRow(modifier = Modifier.fillMaxWidth()) {
            // The scope is tied to this bottom bar's composition, so a confirm still in flight is
            // cancelled if the bar leaves composition.
            val coroutineScope = rememberCoroutineScope()

            SecondaryModalBottomBarButton(
                label = "Cancel",
                modifier = Modifier.weight(1f),
                enabled = !loading,
                onClick = { cancelOnClick?.invoke() }
            )

            PrimaryModalBottomBarButton(
                label = variant.confirmButtonLabel,
                modifier = Modifier.weight(1f),
                loading = loading,
                onClick = {
                    coroutineScope.launch {
                        createOrUpdateStay()
                    }
                }
            )
        }
    }
}
