/*
 * Holds composable lambdas for the confirmation step: EmptyContent is a no-op ColumnScope slot,
 * and ConfirmationPreview renders FlexBookingModalScaffold with a remembered mock home and stay.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import java.time.LocalDate

internal object ConfirmationStepScaffoldLambdas {
    val EmptyContent: @Composable ColumnScope.() -> Unit = {}

    val ConfirmationPreview = @Composable {
        val mockCheckOut = remember { LocalDate.now() }
        val home = remember { createMockHome() }
        // The stay checks in one week after today and checks out two weeks after today.
        val stay = remember { createMockStay(
            homeId = home.id,
            checkIn = mockCheckOut.plusWeeks(1),
            checkOut = mockCheckOut.plusWeeks(2)
        )}
        // The sheet content ignores its second argument and passes only the padding, title, home
        // and stay to ConfirmationStepScaffold.
        FlexBookingModalScaffold(
            step = true,
            sheetContent = { paddingValues, _ ->
                ConfirmationStepScaffold(
                    paddingValues = paddingValues,
                    title = "Example Title",
                    home = home,
                    stay = stay
                )
            }
        )
    }
}
