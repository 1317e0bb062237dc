/*
 * Supplies composable lambdas for a cancelled-stay confirmation step: centered description text,
 * bottom bar and sheet content, and a sample that wires them into FlexBookingModalScaffold. The
 * bar and sheet lambdas receive a CancelledConfirmationStepState and delegate to its
 * BottomBarContent and SheetContent.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import java.time.LocalDate

internal object ComposableSingletonsCancelledConfirmationStepKt {
  internal val `lambda-1`: @Composable ColumnScope.() -> Unit =
      {
    Text(
      text = String.rentedDesc,
      textAlign = TextAlign.Center,
      style = typography.body1,
      color = grey500
    )
  }

  internal val
      `lambda-2`: @Composable
  FlexBookingModalScaffoldScope.(CancelledConfirmationStepState) -> Unit =
      { stepState ->
    stepState.BottomBarContent()
  }

  /**
   * The padding values are forwarded unchanged to SheetContent, so the sheet can offset its
   * content by whatever padding it receives.
   */
  internal val
      `lambda-3`: @Composable
  FlexBookingModalScaffoldScope.(PaddingValues, CancelledConfirmationStepState) -> Unit =
      { paddingValues, stepState ->
    stepState.SheetContent(paddingValues = paddingValues)
  }

  /**
   * The date, home, stay and step state are each remembered, so they keep their values across
   * recompositions. Without this, LocalDate.now() and the mocks would be re-evaluated and the step
   * state rebuilt. For example, check-in falls seven days after today and check-out fourteen days
   * after.
   */
  internal val `lambda-4`: @Composable () -> Unit = {
    val date = remember { LocalDate.now() }
    val home = remember { createMockHome() }
    val stay = remember {
      // Taking homeId from home.id ties the cancelled stay to the same mock home given to the step
      // state.
      createMockStay(
        status = Status.CANCELLED,
        checkIn = date.plusWeeks(1),
        checkOut = date.plusWeeks(2),
        homeId = home.id,
      )
    }
    FlexBookingModalScaffold(
      step = remember { CancelledConfirmationStepState(home = home, stay = stay) },
      bottomBarContent = `lambda-2`,
      sheetContent = `lambda-3`
    )
  }
}
