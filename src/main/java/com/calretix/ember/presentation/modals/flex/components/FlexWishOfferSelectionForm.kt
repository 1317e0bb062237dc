/*
 * Renders the picker where the user chooses which drafted weeks to offer in trade for a wish-list
 * week. `Offerable` gives a `Week` or a draft `Block` one shape, with an optional `DisabledReason`
 * that supplies the item's label, colour and error texts. `FlexWishOfferSelectionFormView` draws
 * the target block as a fixed header, then a scrolling grid of offerables. The grid holds no
 * selection of its own: an item shows as selected only when its id is in `offers`, and taps are
 * passed to the caller's callbacks.
 */
package com.calretix.ember.presentation.modals.flex.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.components.BasicGrid
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.flex.FlexWeekGridItem
import com.calretix.ember.presentation.components.flex.FlexWeekRankingListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white
import java.time.LocalDate

/**
 * Has no members of its own and holds no state; it only scopes `Offerable` under the form's name.
 */
class FlexWishOfferSelectionForm {

    /**
     * One tradable week in the grid; `id` is compared against the view's `offers` list to mark
     * selection, and a null `disabledReason` means the item is enabled.
     */
    data class Offerable(
        val id: Int,
        val start: LocalDate,
        val end: LocalDate,
        val rank: Int,
        val pickNumber: Int?,
        val disabledReason: DisabledReason?,
    ) {

        /**
         * Each case supplies the grid label and colour plus the title and body of the
         * `ClientError` raised when a disabled item is tapped.
         */
        enum class DisabledReason {

            STAY,

            RENTED;

            val leadingLabel: String
                get() = when (this) {
                    STAY -> String.stayDisabledLab
                    RENTED -> String.rentedDisabledLab
                }

            val leadingLabelColor: Color
                get() = when (this) {
                    STAY -> primary500
                    RENTED -> flexWeekMixBackground2
                }

            val errorTitle: String
                get() = when (this) {
                    STAY -> String.stayErrorTitle
                    RENTED -> String.rentedErrorTitle
                }

            val errorBody: String
                get() = when (this) {
                    STAY -> String.stayErrorBody
                    RENTED -> String.rentedErrorBody
                }

            companion object {

                // A rented night inside the block wins over a stay set on the matching week.
                fun forBlock(
                    block: com.calretix.ember.data.models.flex.Block,
                    rentedNights: List<LocalDate>,
                    weeks: List<Week>,
                ): DisabledReason? = when {
                    // Every date that `datesBetween` yields from `block.start` to `block.end` is
                    // looked up in `rentedNights`, and a single hit returns RENTED before weeks
                    // are checked.
                    block.start.datesBetween(block.end, false).any { it in rentedNights } -> RENTED
                    // Uses only the first week whose `blockID` equals `block.id`; if no week
                    // matches or its nights are null, the chain gives null, `null == true` is
                    // false and the result is null, while one STAY night among seven makes the
                    // block STAY.
                    weeks.firstOrNull { it.id.blockID == block.id }?.nights?.any { it.setting == Setting.STAY } == true -> STAY
                    else -> null
                }
            }
        }

        companion object {

            /**
             * The id comes from `week.id.blockID`, so a week-based `Offerable` is matched against
             * `offers` by its block's id.
             */
            fun from(week: Week, disabledReason: DisabledReason? = null) = Offerable(
                id = week.id.blockID,
                start = week.start,
                end = week.end,
                rank = week.rank,
                pickNumber = week.pick,
                disabledReason = disabledReason,
            )

            /**
             * Fields are copied one to one, and `disabledReason` defaults to null, so the item
             * stays enabled unless the caller passes a reason.
             */
            fun from(draftBlock: Block, disabledReason: DisabledReason? = null) = Offerable(
                id = draftBlock.id,
                start = draftBlock.start,
                end = draftBlock.end,
                rank = draftBlock.rank,
                pickNumber = draftBlock.pickNumber,
                disabledReason = disabledReason,
            )
        }
    }
}

/**
 * Header and instruction texts are private to this form's layout.
 */
private val String.Companion.subtitle get() = "Your Wish List week selection:"
private val String.Companion.directions get() = "Which of your drafted weeks are you willing to trade for it? "
private val String.Companion.notes get() = "(You can select more than one week, but it will be a one-week-for-one-week trade)"

/**
 * The label and error texts are internal because `DisabledReason` reads them through its getters.
 */
internal val String.Companion.rentedDisabledLab get() = "RENTED"
internal val String.Companion.rentedErrorTitle get() = "Rented week"
internal val String.Companion.rentedErrorBody get() = "Weeks with a booked rental stay are not available to be traded for a wishlist week."

internal val String.Companion.stayDisabledLab get() = "MY STAY"
internal val String.Companion.stayErrorTitle get() = "Stay booked"
internal val String.Companion.stayErrorBody get() = "Weeks with a booked stay are not available to be traded for a wishlist week."

/**
 * `maxRanking`, 52 by default, goes to both the target item and every grid item to scale their
 * ranks; when `offerOnClick` or `showError` is null, taps on the matching kind of item do nothing.
 */
@Composable
fun FlexWishOfferSelectionFormView(
    modifier: Modifier = Modifier,
    maxRanking: Int = 52,
    showTargetIndicator: Boolean = false,
    target: com.calretix.ember.data.models.flex.Block,
    offers: List<Int>,
    offerables: List<FlexWishOfferSelectionForm.Offerable>,
    offerOnClick: ((FlexWishOfferSelectionForm.Offerable) -> Unit)? = null,
    showError: ((ClientError) -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The subtitle and target sit outside the scrolling column below, so only the directions
        // and the grid scroll.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = String.subtitle,
                style = typography.body1,
                color = primary500,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // TopStart places the indicator at the item's corner; the 32dp circle offset by -12dp
            // sticks 12dp past the top and left edges and covers 20dp of the item.
            Box(modifier = Modifier.padding(horizontal = 24.dp), contentAlignment = Alignment.TopStart) {
                FlexWeekRankingListItem(
                    block = target,
                    maxRanking = maxRanking,
                    border = BorderStroke(1.dp, grey300)
                )
                if (showTargetIndicator) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .offset(-12.dp, -12.dp)
                            .background(primary500, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        EMIcon.magicWand.View(Modifier.size(16.dp), tint = white)
                    }
                }
            }
        }
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(modifier = Modifier.padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = String.directions, style = typography.body1, color = primary500, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 22.sp)
                Text(text = String.notes, style = typography.body1, color = grey500, textAlign = TextAlign.Center, lineHeight = 22.sp)
            }
            // `sortedBy` puts null pick numbers before all others and keeps the input order for
            // ties, so picks [3, null, 1] show as null, 1, 3.
            BasicGrid(
                items = offerables.sortedBy { it.pickNumber },
                rowArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // `scale(0.9f)` shrinks only the drawing, not the space the item takes in the
                // grid; a disabled item gets its label in the reason's colour, while an enabled
                // one gets no label and a transparent colour.
                FlexWeekGridItem(
                    modifier = Modifier.scale(0.9f),
                    start = it.start,
                    end = it.end,
                    rank = it.rank,
                    maxRank = maxRanking,
                    pick = it.pickNumber,
                    enabled = it.disabledReason == null,
                    selected = offers.contains(it.id),
                    leadingLabelText = it.disabledReason?.leadingLabel,
                    leadingLabelColor = it.disabledReason?.leadingLabelColor ?: Color.Transparent,
                    onClick = {
                        // Disabled weeks explain why they can't be picked instead of being selected
                        if (it.disabledReason != null)
                            showError?.invoke(ClientError(title = it.disabledReason.errorTitle, body = it.disabledReason.errorBody))
                        else
                            offerOnClick?.invoke(it)
                    }
                )
            }
        }
    }
}

/**
 * With empty `offers` and `offerables`, the grid renders no items, so only the header, target and
 * instructions appear.
 */
@Preview(name = "6|Flex|Selection", showSystemUi = true, widthDp = 390, heightDp = 844)
@Composable fun FlexWishOfferSelectionFormView_Preview() {
    EmberTheme {
        val block1 = createMockFlexBlock()
        Surface(color = white) {
            FlexWishOfferSelectionFormView(
                target = block1,
                offers = listOf(),
                offerables = listOf(),
                showError = {},
                offerOnClick = {}
            )
        }
    }
}
