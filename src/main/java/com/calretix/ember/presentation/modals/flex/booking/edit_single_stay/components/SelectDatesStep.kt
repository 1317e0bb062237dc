/*
 * Supplies the edit-stay version of the select-dates step as sheet and bottom-bar content, written
 * as extensions on SelectDatesStepState. The sheet passes the state's fields to
 * SelectDatesStepScaffold, and its change callbacks write the user's edits back into that same
 * state. The bottom bar's save button launches a coroutine in the scaffold's scope, and
 * handleSaveOnClick then passes the current selection, pet preference and cleaning option to the
 * caller's save callback. The scaffold scope's loading flag disables cancel and is forwarded to
 * the save button, and save failures appear through the scaffold's notification presenter.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.SecondaryModalBottomBarButton
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffoldScope
import com.calretix.ember.presentation.modals.flex.booking.components.SelectDatesStepScaffold
import com.calretix.ember.presentation.ui.theme.EmberTheme

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// region Strings
private val String.Companion.title
    get() = "Edit Stay"
private val String.Companion.backBtn
    get() = "Back to stay"
private val String.Companion.cancelBtn
    get() = "Cancel edit"
private val String.Companion.saveBtn
    get() = "Update stay"
/**
 * The generic title and body are used only when the thrown value is not already a ClientError.
 */
private val String.Companion.genericErrTitle
    get() = "Unable to update"
private val String.Companion.genericErrBody
    get() = "There was an issue while trying to save your stay. Please try again."
// endregion

// region Scaffold Slot Contents

@Composable
fun SelectDatesStepState.SheetContent(
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    paddingValues: PaddingValues,
    backOnClick: (() -> Unit)? = null,
) = scaffoldScope.SelectDatesStepScaffold(
    modifier = modifier,
    paddingValues = paddingValues,
    title = String.title,
    backButtonText = String.backBtn,
    canBringPets = canBringPets,
    petPolicyNotes = petPolicyNotes,
    availableCleaningOptions = availableCleaningOptions,
    petPreference = petPreference,
    context = context,
    selection = selection,
    onSelectionChange = { selection = it },
    petPreferenceOnChange = { petPreference = it },
    cleaningOption = cleaningOption,
    cleaningOptionOnChange = { cleaningOption = it },
    backOnClick = backOnClick,
)

/**
 * Both buttons get weight 1f, so they split the row's width equally.
 */
@Composable
fun SelectDatesStepState.BottomBarContent(
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    cancelOnClick: (() -> Unit)? = null,
    saveOnClick: (suspend (
        selection: CheckInCheckOutSelection,
        petPreference: Boolean,
        type: CleaningOption.Type,
    ) -> Unit)? = null,
) = ModalBottomBarRow(modifier = modifier) {
    // Cancel stays disabled while the scaffold is loading, and with a null cancelOnClick a tap
    // does nothing.
    SecondaryModalBottomBarButton(
        modifier = Modifier.weight(1f),
        text = String.cancelBtn,
        enabled = !scaffoldScope.loading,
        onClick = { cancelOnClick?.invoke() },
    )

    // Whether save is enabled depends only on selection.isValid; loading is passed to the button
    // separately rather than folded into enabled.
    PrimaryModalBottomBarButton(
        modifier = Modifier.weight(1f),
        text = String.saveBtn,
        enabled = selection.isValid,
        loading = scaffoldScope.loading,
        onClick = {
            scaffoldScope.scope.launch {
                // The handler gets the state object itself, so it reads selection, petPreference
                // and cleaningOption when the coroutine runs, not when the bar was composed.
                handleSaveOnClick(saveOnClick, this@BottomBarContent, scaffoldScope)
            }
        },
    )
}

private suspend fun handleSaveOnClick(
    saveOnClick: (suspend (
        selection: CheckInCheckOutSelection,
        petPreference: Boolean,
        type: CleaningOption.Type
    ) -> Unit)?,
    state: SelectDatesStepState,
    scope: FlexBookingModalScaffoldScope,
) = try {
    // This throw happens inside the try, so a missing callback lands in the catch below and, not
    // being a ClientError, is shown with the generic title and body.
    if (saveOnClick == null) throw Error("Invalid FN")
    saveOnClick(state.selection, state.petPreference, state.cleaningOption)
} catch (e: Throwable) {
    // Cancellation is rethrown. A ClientError is shown as-is. Any other throwable is wrapped in the
    // generic title and body, with the cause kept as throwable. With no notificationPresenter, the
    // error is dropped.
    if (e is CancellationException) throw e
    scope.notificationPresenter?.show(
        error = e as? ClientError
            ?: ClientError(
                title = String.genericErrTitle,
                body = String.genericErrBody,
                cause = e,
            )
    )
}

// endregion

// region Previews

@Preview("Select Dates", showBackground = true, showSystemUi = true)
@Composable
fun SelectDatesStep_Preview() {
    // Wrapping the preview in EmberTheme lets the themed components resolve their theme values.
    EmberTheme {
        ComposableSingletonsSelectDatesStepKt.lambda_2()
    }
}

// endregion
