/*
 * Draws the dates step of the booking-creation modal: a sheet body where the stay's dates, pet
 * preference and cleaning option are picked, and a bottom bar that cancels or saves them. Both are
 * extensions on SelectDatesStepState, so the sheet writes edits into that state and the bar reads
 * the same fields when saving. Saving runs on the scaffold's coroutine scope and reports failures
 * through its notification presenter.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.presentation.components.EMNotificationDialog
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.SecondaryModalBottomBarButton
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.components.flex.isValid
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffoldScope
import com.calretix.ember.presentation.modals.flex.booking.components.SelectDatesStepScaffold
import com.calretix.ember.presentation.ui.theme.EmberTheme
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/*
CONTAINS
---------------------------------------------
SheetContent - Composable
BottomBarContent - Composable
 */

private val String.Companion.title: String
    get() = "Add Stay"
private val String.Companion.cancelBtn: String
    get() = "Cancel"
private val String.Companion.saveBtn: String
    get() = "Confirm Stay"
/**
 * Used only when a save fails with something other than a ClientError.
 */
private val String.Companion.genericErrTitle: String
    get() = "Unable to save"
private val String.Companion.genericErrBody: String
    get() = "There was an issue while trying to save your stay. Please try again."

/**
 * Every change callback assigns straight back to the receiver's property, so SelectDatesStepState
 * holds the current selection, pet preference and cleaning option that BottomBarContent later
 * submits.
 */
@Composable
fun SelectDatesStepState.SheetContent(
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    paddingValues: PaddingValues,
    backOnClick: (() -> Unit)? = null
) = scaffoldScope.SelectDatesStepScaffold(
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

@Composable
fun SelectDatesStepState.BottomBarContent(
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    cancelOnClick: (() -> Unit)? = null,
    saveOnClick: (suspend (
        selection: CheckInCheckOutSelection,
        petPreference: Boolean,
        cleaningOption: CleaningOption.Type
    ) -> Unit)? = null
) = ModalBottomBarRow(modifier = modifier) {

    // Disabled while the scaffold reports loading, so the user cannot cancel while a save is in
    // progress.
    SecondaryModalBottomBarButton(
        modifier = Modifier.weight(1f),
        text = String.cancelBtn,
        enabled = !scaffoldScope.loading,
        onClick = { cancelOnClick?.invoke() }
    )

    // Enabled only when the current selection passes isValid; the scaffold's loading flag is also
    // passed so the button reflects a save that is under way.
    PrimaryModalBottomBarButton(
        modifier = Modifier.weight(1f),
        text = String.saveBtn,
        enabled = selection.isValid(),
        loading = scaffoldScope.loading,
        onClick = {
            scaffoldScope.scope.launch {
                try {
                    // These Errors are thrown inside the try, so a missing callback or a null
                    // selection ends up in the generic error dialog rather than escaping the
                    // coroutine.
                    if (saveOnClick == null) throw Error("Invalid FN")
                    // Copying the nullable state property into a local gives the callback a
                    // non-null value.
                    val selection = selection ?: throw Error("Invalid selection")
                    // Any ClientError thrown by the callback is shown as it is. Every other
                    // non-cancellation Throwable is wrapped in the generic title and body, with
                    // the original kept as the cause.
                    saveOnClick.invoke(selection, petPreference, cleaningOption)
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the scope stops the coroutine, rather than being
                    // caught below and shown as a save failure.
                    throw e
                } catch (e: Throwable) {
                    // Any failure is shown to the user; non-client errors get a generic message
                    scaffoldScope.notificationPresenter?.show(
                        error = (e as? ClientError) ?: ClientError(
                            title = String.genericErrTitle,
                            body = String.genericErrBody,
                            cause = e
                        )
                    )
                }
            }
        }
    )

}

@Preview
@Composable
fun SelectDatesStep_Preview() {
    EmberTheme {

        // Remember keeps one presenter across recompositions of the preview.
        val presenter = remember { EMNotificationPresenter() }

        Box {
            SelectDatesStepPreview()

            // Placed after the preview inside the Box so the dialog draws on top of it.
            presenter.EMNotificationDialog(Modifier)

        }

    }
}
