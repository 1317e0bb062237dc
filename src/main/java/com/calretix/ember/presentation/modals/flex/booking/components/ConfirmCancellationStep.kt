/*
 * Shows the last step of cancelling a stay in the flex booking modal. It displays a red warning
 * note, a calendar card that cannot be edited and has the stay's check-in and check-out dates
 * highlighted for deletion, and a confirm button and a back button. Confirm runs the cancel
 * callback in the scaffold's coroutine scope and reports failures through the scaffold's
 * notification presenter. Both buttons read the scaffold's loading flag, so the scaffold owns the
 * state of a cancellation in progress.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.SecondaryModalBottomBarButton
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.typography

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The function extends ConfirmCancellationStepState, so the context and stay used below come from
 * that receiver.
 */
@Composable
fun ConfirmCancellationStepState.SheetContent(
  modifier: Modifier = Modifier,
  scaffoldScope: FlexBookingModalScaffoldScope,
  paddingValues: PaddingValues,
  cancelStay: (suspend () -> Unit)? = null,
  backOnClick: (() -> Unit)? = null
) {
  Column(
    modifier = modifier.padding(paddingValues).padding(vertical = 24.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    Column(
      modifier = Modifier
        .padding(horizontal = 32.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
      Text(
        text = String.noteTitle,
        color = error200,
        textAlign = TextAlign.Center,
        style = typography.h2
      )
      Text(
        text = String.noteDesc,
        color = error200,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
        style = typography.body1
      )
    }
    // The calendar card pairs with the note above: its deletion highlight marks the stay's range
    // as the dates that will be freed.
    CalendarCard(
      modifier = Modifier
        .padding(bottom = 4.dp)
        .padding(horizontal = 24.dp),
      context = context,
      isEditing = false,
      deletionHighlight = true,
      notificationPresenter = scaffoldScope.notificationPresenter,
      selection = CheckInCheckOutSelection(
        checkIn = stay.checkIn,
        checkOut = stay.checkOut
      )
    )
    Column(
      modifier = Modifier.padding(horizontal = 24.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      PrimaryModalBottomBarButton(
        text = String.confirmBtn,
        loading = scaffoldScope.loading,
        onClick = {
          scaffoldScope.scope.launch {
            handleCancelStayOnClick(cancelStay, scaffoldScope)
          }
        }
      )
      // This button is disabled while the scaffold is loading, so the user can't leave during the
      // cancellation. If backOnClick is null, tapping does nothing.
      SecondaryModalBottomBarButton(
        text = String.cancelBtn,
        enabled = !scaffoldScope.loading,
        onClick = { backOnClick?.invoke() }
      )
    }
  }
}

// Runs the cancellation; any failure is reported through the notification presenter
private suspend fun handleCancelStayOnClick(
  function: (suspend () -> Unit)?,
  scope: FlexBookingModalScaffoldScope
) {
  try {
    // A missing callback becomes a thrown Error, so the user sees the generic failure notice
    // instead of a silent no-op.
    function?.invoke() ?: throw Error("invalid fn")
  } catch (e: CancellationException) {
    throw e
  } catch (e: Throwable) {
    // A ClientError is shown unchanged. Any other throwable is wrapped with the generic title and
    // body and kept as the cause. If the presenter is null, nothing is shown.
    scope.notificationPresenter?.show(
      error = e as? ClientError ?: ClientError(
        title = String.errorTitle,
        body = String.errorBody,
        cause = e
      )
    )
  }
}

@Preview
@Composable
fun ConfirmCancellationStep_Preview() = EmberTheme {
  ConfirmCancellationStepLambdas.CancellationPreview()
}

/**
 * These texts are private extensions on String.Companion, readable as String.noteTitle only inside
 * this file.
 */
private val String.Companion.noteTitle get() = "Please Note:"
private val String.Companion.noteDesc get() = "Dates in red will be cancelled and will be available to rent"
private val String.Companion.confirmBtn get() = "Confirm cancellation"
private val String.Companion.cancelBtn get() = "No, do not cancel stay"
private val String.Companion.errorTitle get() = "Unable to cancel stay"
private val String.Companion.errorBody get() = "There was a problem while trying to cancel your stay, please try again."
