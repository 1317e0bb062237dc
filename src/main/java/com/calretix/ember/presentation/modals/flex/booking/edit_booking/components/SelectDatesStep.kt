/*
 * Provides the two Compose halves of the date-selection step for editing a stay: sheet content
 * where the user picks check-in and check-out dates, a pet preference and a cleaning option, and a
 * bottom bar that cancels or saves. Both are extensions on SelectDatesStepState, so the fields the
 * sheet writes are the same ones the bottom bar reads when save is pressed. Saving runs a suspend
 * callback in the scaffold's coroutine scope and sends failures to the scaffold's notification
 * presenter.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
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

/**
 * Screen text is kept in private extension properties on String.Companion, so it is read as
 * String.title and the like and is visible only in this file.
 */
private val String.Companion.title: String
    get() = "Edit Stay"

private val String.Companion.saveBtn: String
    get() = "Update Stay"

private val String.Companion.genericErrTitle: String
    get() = "Unable to update"

private val String.Companion.genericErrBody: String
    get() = "There was an issue while trying to save your stay. Please try again."

@Composable
fun SelectDatesStepState.SheetContent(
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    paddingValues: PaddingValues,
    backOnClick: (() -> Unit)? = null
) {
    // Each change callback assigns straight back to the state's field, so the latest selection,
    // pet preference and cleaning option are what BottomBarContent passes to saveOnClick.
    scaffoldScope.SelectDatesStepScaffold(
        modifier = modifier,
        paddingValues = paddingValues,
        title = String.title,
        canBringPets = canBringPets,
        petPolicyNotes = petPolicyNotes,
        availableCleaningOptions = availableCleaningOptions,
        context = context,
        selection = selection,
        onSelectionChange = { selection = it },
        petPreference = petPreference,
        petPreferenceOnChange = { petPreference = it },
        cleaningOption = cleaningOption,
        cleaningOptionOnChange = { cleaningOption = it },
        backOnClick = backOnClick
    )
}

@Composable
fun SelectDatesStepState.BottomBarContent(
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    cancelTitle: String,
    cancelOnClick: (() -> Unit)? = null,
    saveOnClick: (suspend (
        CheckInCheckOutSelection,
        Boolean,
        CleaningOption.Type
    ) -> Unit)? = null
) {
    ModalBottomBarRow(modifier) {
        // Cancel is disabled while the scaffold reports loading, and when cancelOnClick is null a
        // tap does nothing.
        SecondaryModalBottomBarButton(
            modifier = Modifier.weight(1f),
            text = cancelTitle,
            enabled = !scaffoldScope.loading
        ) {
            cancelOnClick?.invoke()
        }

        // Save is enabled only when the date selection is valid, and its loading indicator follows
        // the scaffold's flag rather than this launch.
        PrimaryModalBottomBarButton(
            modifier = Modifier.weight(1f),
            text = String.saveBtn,
            enabled = selection.isValid,
            loading = scaffoldScope.loading
        ) {
            // The save callback suspends, so it runs in the scaffold's coroutine scope. Any
            // Throwable it raises other than a cancellation, including an Error, goes to the
            // notification presenter. If the presenter is null, the failure is dropped without
            // notice.
            scaffoldScope.scope.launch {
                try {
                    if (saveOnClick != null) {
                        saveOnClick.invoke(selection, petPreference, cleaningOption)
                    } else {
                        // A missing callback raises an Error, and because an Error is not a
                        // ClientError, the catch below shows the generic title and body.
                        throw Error("Invalid FN")
                    }
                } catch (err: CancellationException) {
                    // Cancellation is rethrown so the coroutine ends as cancelled instead of
                    // producing an error notification.
                    throw err
                } catch (err: Throwable) {
                    // Show the failure, falling back to a generic error for non-client errors
                    scaffoldScope.notificationPresenter?.show(
                        error = err as? ClientError ?: ClientError(
                            title = String.genericErrTitle,
                            body = String.genericErrBody,
                            cause = err
                        )
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
fun SelectDatesStep_Preview() {
    // PreviewLightDark renders this in both light and dark modes, and the EmberTheme wrapper gives
    // the preview the app's colours.
    EmberTheme {
        ComposableSingletonsSelectDatesStepKt.lambda_2()
    }
}
