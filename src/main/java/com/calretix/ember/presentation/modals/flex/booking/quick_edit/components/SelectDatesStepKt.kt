/*
 * Renders the edit-stay date step as an extension on SelectDatesStepState: a back button, a title,
 * and a calendar card whose footer holds Cancel Stay and Save buttons. Each button launches a
 * coroutine in the scaffold's scope that calls a private handler. The handler sets a loading flag
 * in the state, calls the supplied suspend callback with the editing stay ID, reports any failure
 * through the scaffold's notification presenter, and clears the flag in finally. The state's two
 * loading flags disable each button while the other's action is running.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_edit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.components.flex.isValid
import com.calretix.ember.presentation.modals.flex.booking.components.BackButton
import com.calretix.ember.presentation.modals.flex.booking.components.CalendarCard
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffoldScope
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The receiver state holds the context, the selection and both loading flags. The callbacks are
 * nullable, and a missing callback does not disable its button: clicking it shows an error
 * notification instead.
 */
@Composable
fun SelectDatesStepState.SheetContent(
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    paddingValues: PaddingValues,
    backOnClick: (() -> Unit)? = null,
    cancelStay: (suspend (String) -> Unit)? = null,
    saveSelection: (suspend (String, CheckInCheckOutSelection) -> Unit)? = null
) {
    Column(
        modifier = modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back is locked while the scaffold as a whole is loading, independent of the cancel and
        // save flags below.
        BackButton(enabled = !scaffoldScope.loading, onClick = backOnClick)

        Text(
            text = Strings.title,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = primary500,
            fontWeight = FontWeight.Bold,
            style = typography.h2
        )

        // Selection edits are written back to the state through onSelectionChange. This recomposes
        // the footer, so the Save button's isValid() check tracks the current dates.
        CalendarCard(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            context = context,
            selection = selection,
            isEditing = true,
            notificationPresenter = scaffoldScope.notificationPresenter,
            footerContent = {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel stays clickable while it is itself loading and is only blocked by a
                    // pending save.
                    EMButton(
                        modifier = Modifier.weight(1f),
                        text = Strings.cancelBtn,
                        enabled = !saveLoading,
                        loading = cancelLoading,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = white,
                            contentColor = primary500
                        ),
                        onClick = {
                            scaffoldScope.scope.launch {
                                // Inside launch, `this` is the CoroutineScope, so the labeled
                                // receiver is needed to pass the step state.
                                handleCancelOnClick(
                                    state = this@SheetContent,
                                    cancelStay = cancelStay,
                                    scaffoldScope = scaffoldScope
                                )
                            }
                        }
                    )
                    // Save needs a valid selection and no cancel in progress. For example, a
                    // selection that fails isValid() keeps it disabled even when nothing is
                    // loading.
                    EMButton(
                        modifier = Modifier.weight(1f),
                        text = Strings.saveBtn,
                        enabled = selection.isValid() && !cancelLoading,
                        loading = saveLoading,
                        onClick = {
                            scaffoldScope.scope.launch {
                                handleSaveOnClick(
                                    state = this@SheetContent,
                                    saveSelection = saveSelection,
                                    scaffoldScope = scaffoldScope
                                )
                            }
                        }
                    )
                }
            },
            onSelectionChange = { selection = it }
        )
    }
}

/**
 * Cancels the stay being edited. Any failure except coroutine cancellation ends as a notification
 * rather than propagating to the launch.
 */
private suspend fun handleCancelOnClick(
    state: SelectDatesStepState,
    cancelStay: (suspend (String) -> Unit)?,
    scaffoldScope: FlexBookingModalScaffoldScope
) {
    try {
        // The flag is raised before the null checks, so the finally block also resets it when a
        // precondition throws.
        state.cancelLoading = true
        if (cancelStay == null) {
            throw Error("cancelStay is null")
        }
        val stayID = state.context.editingStayID ?: throw Error("stayID is null")
        cancelStay(stayID)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Non-client failures are reported with a generic message
        scaffoldScope.notificationPresenter?.show(error = e as? ClientError ?: ClientError(
            title = Strings.cancelErrTitle,
            body = Strings.cancelErrBody,
            cause = e
        ))
    } finally {
        // Runs on success, failure and cancellation alike, so the button never stays in its
        // loading state.
        state.cancelLoading = false
    }
}

/**
 * Follows the same sequence as the cancel handler, but also requires a non-null selection, which
 * is read when the coroutine runs.
 */
private suspend fun handleSaveOnClick(
    state: SelectDatesStepState,
    saveSelection: (suspend (String, CheckInCheckOutSelection) -> Unit)?,
    scaffoldScope: FlexBookingModalScaffoldScope
) {
    try {
        state.saveLoading = true
        if (saveSelection == null) {
            throw Error("saveSelection is null")
        }
        val stayID = state.context.editingStayID ?: throw Error("stayID is null")
        // The button's isValid() gate does not guarantee a non-null value here, so a null
        // selection is reported like any other failure.
        val selection = state.selection ?: throw Error("selection is null")
        saveSelection(stayID, selection)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Non-client failures are reported with a generic message
        scaffoldScope.notificationPresenter?.show(
            error = e as? ClientError ?: ClientError(
                title = Strings.saveErrTitle,
                body = Strings.saveErrBody,
                cause = e
            )
        )
    } finally {
        state.saveLoading = false
    }
}

/**
 * These are the user-facing texts; the error title and body are used only when the thrown error is
 * not already a ClientError.
 */
private object Strings {
    val title = "Edit Stay"
    val cancelBtn = "Cancel Stay"
    val saveBtn = "Save"
    val saveErrTitle = "Unable to save"
    val saveErrBody = "There was an issue while trying to save your stay, please try again."
    val cancelErrTitle = "Unable to cancel"
    val cancelErrBody = "There was an issue while trying to cancel your stay, please try again."
}

@Preview
@Composable
fun SelectDatesStep_Preview() {
    EmberTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
        ) {
            // The preview wraps the content in a full-width white column, so the sheet renders
            // against the same background as the cancel button.
            SelectDatesStepComposableSingletons.lambda2()
        }
    }
}
