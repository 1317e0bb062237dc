/*
 * Shows a "Create Wish" picker where the user chooses one block from a list that can be sorted by
 * a filter. SelectTargetStep turns the blocks into list items. A block is marked disabled when one
 * of the user's weeks has its block ID, or when a rented night falls inside it. The chosen filter
 * is kept in local state. The filter buttons change that state and scroll the list to the top, and
 * LazyListScope.items hands the items to the filter to lay out. Taps on enabled rows go to
 * blockOnClick. Taps on disabled rows show the reason's ClientError through the optional
 * presenter. Private extension properties supply the text, label and color for each reason.
 */
package com.calretix.ember.presentation.modals.flex.create_wish.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.extensions.scrollToTop
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.FilterButton
import com.calretix.ember.presentation.components.flex.FlexWeekRankingListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope

// Lays out the list items in the order given by the selected filter.
fun LazyListScope.items(
    backgroundColor: Color,
    filter: SelectTargetStepFilter,
    items: List<SelectTargetStepListItem>,
    itemContent: @Composable LazyItemScope.(SelectTargetStepListItem) -> Unit,
) {
    // Inside with(filter) the filter becomes an extra receiver, and this@items names the
    // LazyListScope, so this three-argument call resolves to an items function taking the filter
    // in scope rather than back to this four-argument one.
    with(filter) { this@items.items(backgroundColor, items, itemContent) }
}

/**
 * Renders the header, the filter buttons, the block list and a close button at the top end. Every
 * callback and the presenter are optional. If a callback is null, the matching tap does nothing.
 */
@Composable
fun SelectTargetStep(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    scope: CoroutineScope = rememberCoroutineScope(),
    initialFilter: SelectTargetStepFilter = SelectTargetStepFilter.CHRONOLOGICAL,
    listState: LazyListState = rememberLazyListState(),
    notificationPresenter: EMNotificationPresenter? = null,
    backgroundColor: Color = white,
    maxRanking: Int = 52,
    weeks: List<Week> = emptyList(),
    blocks: List<Block> = emptyList(),
    rentedNights: List<LocalDate> = emptyList(),
    closeOnClick: (() -> Unit)? = null,
    blockOnClick: ((Block) -> Unit)? = null,
) {
    // TopEnd alignment puts the IconButton, the Box's last child, in the top-right corner over the
    // Column.
    Box(
        modifier = modifier
            .padding(contentPadding)
            .background(backgroundColor),
        contentAlignment = Alignment.TopEnd
    ) {
        Column(
            modifier = Modifier.padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Filter state...
            val filterState = remember { mutableStateOf(initialFilter) }

            // List items...
            val listItems = remember(weeks, blocks, rentedNights) {
                // There is one item per block, in the order blocks arrive, and the filter does any
                // reordering later. The list is rebuilt only when weeks, blocks or rentedNights
                // change.
                val items = blocks.map {
                    val block = it
                    // Ownership is checked first and wins. A block whose id equals some week's
                    // id.blockID is OWNED even if a rented night also falls inside it.
                    val idx = weeks.indexOfFirst { it.id.blockID == block.id }
                    val disabledReason: SelectTargetStepListItem.DisabledReason? = if (idx >= 0) {
                        SelectTargetStepListItem.DisabledReason.OWNED
                    } else {
                        // The index is used only as a found or not-found test. With an empty
                        // rentedNights list no block can be RENTED.
                        val rentalIdx = rentedNights.indexOfFirst {
                            val date = it
                            block.contains(date)
                        }
                        if (rentalIdx >= 0) {
                            SelectTargetStepListItem.DisabledReason.RENTED
                        } else { null }
                    }
                    // A null disabledReason means the row is enabled.
                    SelectTargetStepListItem(block, disabledReason)
                }
                items
            }

            Text(
                text = String.title,
                color = primary500,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = typography.h2,
            )

            Text(
                text = String.desc,
                color = grey700,
                textAlign = TextAlign.Center,
                style = typography.body1,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One button is made per filter constant, in declaration order. The button whose
                // constant equals the current state is drawn active.
                SelectTargetStepFilter.values().forEach {
                    FilterButton(
                        text = it.label,
                        active = it == filterState.value,
                        onClick = {
                            if (filterState.value != it) {
                                // The state is written only when it changes, so tapping the active
                                // filter causes no recomposition. The list still scrolls to the
                                // top either way.
                                filterState.value = it
                            }

                            listState.scrollToTop(scope)
                        },
                    )
                }
            }

            // The bottom inset is the outer bottom padding plus 24dp, so 16dp of contentPadding
            // gives 40dp below the last row.
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = contentPadding.calculateBottomPadding() + 24.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This calls the extension above with the current filter value. Changing
                // filterState recomposes this block with the new order.
                items(
                    backgroundColor = backgroundColor,
                    filter = filterState.value,
                    items = listItems,
                ) {
                    val item = it
                    // Disabled rows get their reason's label and color. Enabled rows get no label
                    // and a transparent label color.
                    FlexWeekRankingListItem(
                        modifier = Modifier,
                        block = it.block,
                        maxRanking = maxRanking,
                        enabled = it.disabledReason == null,
                        border = BorderStroke(1.dp, grey300),
                        leadingLabel = it.disabledReason?.leadingLabel,
                        leadingLabelColor = it.disabledReason?.leadingLabelColor ?: Color.Transparent,
                        onClick = {
                            item.disabledReason?.run {
                                // Show error modal if there's a disabled reason...
                                notificationPresenter?.show(error = error)
                                // Unit makes this run block non-null even when
                                // notificationPresenter is null and the safe call yields null.
                                // Without it, the elvis branch would pass a disabled block to
                                // blockOnClick.
                                Unit
                            } ?: run {
                                // This is reached only for rows without a disabled reason. A
                                // disabled row's tap never lands here, and does nothing when
                                // notificationPresenter is null.
                                blockOnClick?.invoke(item.block)
                            }
                        },
                    )
                }
            }
        }

        // The tap is forwarded to closeOnClick, and nothing happens when it is null.
        IconButton(
            onClick = { closeOnClick?.invoke() },
            modifier = Modifier.padding(4.dp),
        ) {
        }
    }
}

private val String.Companion.title get() = "Create Wish"
private val String.Companion.desc get() = "Select the week that you would like to have."
/**
 * These two are internal rather than private, so code elsewhere in the module can read these
 * labels.
 */
internal val String.Companion.sortMonthBtn get() = "Sort by Month"
internal val String.Companion.sortRankBtn get() = "Sort by Demand"

private val String.Companion.ownWeekDisabledLab get() = "MY WEEK"
private val String.Companion.rentedDisabledLab get() = "RENTED"

private val String.Companion.genericDisabledTitle get() = "Not available"
private val String.Companion.ownWeekDisabledTitle get() = "Your drafted week"
private val String.Companion.ownWeekDisabledBody get() =
    "Since this is one of the weeks you picked during the draft, it cannot be added to your wish list."
private val String.Companion.rentedDisabledBody get() =
    "Weeks with a booked rental stay are not available to be traded for a wishlist week."

/**
 * This maps each reason to the error shown when a disabled row is tapped. OWNED has its own title,
 * while RENTED uses the generic "Not available" title. The when has no else branch, so a new
 * reason needs a branch here and in the two mappings below.
 */
private val SelectTargetStepListItem.DisabledReason.error: ClientError
    get() = when (this) {
    SelectTargetStepListItem.DisabledReason.OWNED ->
        ClientError(String.ownWeekDisabledTitle, String.ownWeekDisabledBody)
    SelectTargetStepListItem.DisabledReason.RENTED ->
        ClientError(String.genericDisabledTitle, String.rentedDisabledBody)
}

/**
 * This gives the short tag drawn at the start of a disabled row.
 */
private val SelectTargetStepListItem.DisabledReason.leadingLabel: String
    get() = when (this) {
        SelectTargetStepListItem.DisabledReason.OWNED -> String.ownWeekDisabledLab
        SelectTargetStepListItem.DisabledReason.RENTED -> String.rentedDisabledLab
    }

/**
 * OWNED tags use the primary color, and RENTED tags use flexWeekMixBackground2.
 */
private val SelectTargetStepListItem.DisabledReason.leadingLabelColor: Color
    get() = when (this) {
        SelectTargetStepListItem.DisabledReason.OWNED -> primary500
        SelectTargetStepListItem.DisabledReason.RENTED -> flexWeekMixBackground2
    }

@Composable
fun SelectTargetStep_Preview() {
    EmberTheme {

    }
}
