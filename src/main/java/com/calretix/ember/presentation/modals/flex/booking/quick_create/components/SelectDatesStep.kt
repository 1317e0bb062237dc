/*
 * Renders the date-picking step of a sheet for adding a stay: a back button, a heading, a calendar
 * card bound to the state's selection, and Cancel and Save buttons. Changes in the calendar are
 * written straight back to the state's selection, and Save is enabled only while that selection
 * passes isValid. Saving launches on the scaffold's coroutine scope, passes the current selection
 * to the supplied saveSelection callback and sends any failure to the scaffold's notification
 * presenter. The scaffold's loading flag disables the back and Cancel buttons and puts Save into
 * its loading display.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_create.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
 * Each of these private String.Companion extensions returns a fixed literal, keeping the sheet's
 * visible text inside this file.
 */
private val String.Companion.title: String
  get() = "Add Stay"

private val String.Companion.cancelBtn: String
  get() = "Cancel"

private val String.Companion.saveBtn: String
  get() = "Save"

private val String.Companion.genericErrTitle: String
  get() = "Unable to save"

private val String.Companion.genericErrBody: String
  get() = "There was an issue while trying to save your stay. Please try again."

@Composable
fun SelectDatesStepState.SheetContent(
  modifier: Modifier = Modifier,
  scaffoldScope: FlexBookingModalScaffoldScope,
  paddingValues: PaddingValues,
  backOnClick: (() -> Unit)? = null,
  saveSelection: (suspend (CheckInCheckOutSelection?) -> Unit)? = null,
) = Column(
  modifier = modifier.padding(paddingValues),
  verticalArrangement = Arrangement.Top,
  horizontalAlignment = Alignment.Start,
) {
  // Failures that aren't a ClientError are reported with a generic message
  suspend fun handleSaveOnClick(saveSelection: (suspend (CheckInCheckOutSelection?) -> Unit)?, state: SelectDatesStepState, scope: FlexBookingModalScaffoldScope) =
    try {
      // A missing callback is thrown as an Error so the Throwable branch below shows the generic
      // message rather than doing nothing.
      val saveSelection = saveSelection ?: throw Error("saveSelection is null")

      saveSelection(state.selection)
    } catch(ex: CancellationException) {
      // Cancellation is rethrown so that a cancelled coroutine scope is not reported to the user
      // as a failed save.
      throw ex
    } catch(ex: Throwable) {
      // A ClientError is shown unchanged, and any other throwable is wrapped with the original
      // kept as cause; when notificationPresenter is null, nothing is shown.
      scope.notificationPresenter?.show(
        error = ex as? ClientError ?: ClientError(title = String.genericErrTitle, body = String.genericErrBody, cause = ex),
      )
    }

  BackButton(enabled = !scaffoldScope.loading, onClick = backOnClick)

  Text(
    text = String.title,
    modifier = Modifier.padding(horizontal = 24.dp),
    color = primary500,
    style = typography.h2,
    fontWeight = FontWeight.Bold,
  )

  // Calendar edits are assigned to the state's selection, which is also what isValid checks for
  // the Save button below.
  CalendarCard(
    Modifier
      .verticalScroll(rememberScrollState())
      .padding(horizontal = 24.dp)
      .padding(bottom = 24.dp),
    context = this@SheetContent.context,
    isEditing = true,
    selection = this@SheetContent.selection,
    onSelectionChange = { selection = it },
    notificationPresenter = scaffoldScope.notificationPresenter
  ) {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      EMButton(
        modifier = Modifier.weight(1f),
        onClick = { backOnClick?.invoke() },
        enabled = !scaffoldScope.loading,
        text = String.cancelBtn,
        colors = ButtonDefaults.buttonColors(
          backgroundColor = white,
          contentColor = primary500
        )
      )

      val isValid = selection.isValid()

      EMButton(
        modifier = Modifier.weight(1f),
        onClick = {
          scaffoldScope.scope.launch { handleSaveOnClick(saveSelection, this@SheetContent, scaffoldScope) }
        },
        enabled = isValid,
        text = String.saveBtn,
        loading = scaffoldScope.loading
      )
    }
  }
}

@Preview
@Composable
fun SelectDatesStep_Preview() = EmberTheme {
  ComposableSingletonsSelectDatesStepKt.lambda_2()
}
