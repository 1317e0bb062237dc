/*
 * Builds a Compose preview of the stay-details step and keeps the two composable lambdas the
 * booking scaffold needs for it. The preview creates a mock home and a stay one to two weeks ahead
 * and wraps them in a StayDetailsStepState. It renders FlexBookingModalScaffold only after the
 * EmojiCompatPreviewInit callback has set a remembered flag. The lambda-1 and lambda-2 properties
 * supply the bottom bar and the sheet, and each calls a private function that draws the matching
 * part of the state.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.EmojiCompatPreviewInit
import java.time.LocalDate

@Suppress("ClassName")
object ComposableSingletonsStayDetailsStepKt {
    @Suppress("ktlint:standard:function-naming")
    @Composable
    private fun `lambda-1`(
        scope: FlexBookingModalScaffoldScope,
        state: StayDetailsStepState,
    ) {
        // The scope is accepted only to match the bottom-bar signature and is not used, because
        // the state draws its own bottom bar.
        state.BottomBarContent()
    }

    @Suppress("ktlint:standard:function-naming")
    @Composable
    private fun `lambda-2`(
        scope: FlexBookingModalScaffoldScope,
        paddingValues: PaddingValues,
        state: StayDetailsStepState,
    ) {
        // Only the padding reaches the sheet here, and the scope argument is dropped.
        state.SheetContent(paddingValues = paddingValues)
    }

    // Preview: the scaffold is only shown once EmojiCompat has been initialised.
    @Suppress("ktlint:standard:function-naming")
    @Composable
    fun `lambda-3`() {
        val emojiCompatReady =
            remember {
                // The flag starts false, so the first composition shows the fallback text.
                mutableStateOf(false)
            }

        EmojiCompatPreviewInit {
            // Writing the state value makes Compose recompose this preview, which then takes the
            // scaffold branch below.
            emojiCompatReady.value = true
        }

        val today =
            remember {
                LocalDate.now()
            }
        val home =
            remember {
                createMockHome()
            }
        val stay =
            remember {
                // If today is a Monday, for example, the stay checks in on the Monday one week
                // later and checks out seven nights after that.
                createMockStay(
                    checkIn = today.plusWeeks(1L),
                    checkOut = today.plusWeeks(2L),
                    homeId = home.id,
                )
            }
        val state =
            remember {
                StayDetailsStepState(
                    title = "Example title",
                    home = home,
                    stay = stay,
                )
            }

        if (emojiCompatReady.value) {
            FlexBookingModalScaffold(
                step = state,
                bottomBarContent = `lambda-1`,
                sheetContent = `lambda-2`,
            )
        } else {
            // This text is shown for as long as the flag is still false.
            Text(text = "Interactive mode required")
        }
    }

    @Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: @Composable (FlexBookingModalScaffoldScope, StayDetailsStepState) -> Unit =
        composableLambdaInstance(
            -1879441802,
            false,
            @Composable { scope: FlexBookingModalScaffoldScope, state: StayDetailsStepState ->
                `lambda-1`(scope, state)
            },
        ) as @Composable (FlexBookingModalScaffoldScope, StayDetailsStepState) -> Unit

    @Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
    internal val `lambda-2`: @Composable (FlexBookingModalScaffoldScope, PaddingValues, StayDetailsStepState) -> Unit =
        composableLambdaInstance(
            -1911372114,
            false,
            @Composable { scope: FlexBookingModalScaffoldScope, paddingValues: PaddingValues, state: StayDetailsStepState ->
                `lambda-2`(scope, paddingValues, state)
            },
        ) as @Composable (FlexBookingModalScaffoldScope, PaddingValues, StayDetailsStepState) -> Unit

    @Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
    internal val `lambda-3`: @Composable () -> Unit =
        composableLambdaInstance(
            1685561102,
            false,
            @Composable {
                `lambda-3`()
            },
        ) as @Composable () -> Unit
}
