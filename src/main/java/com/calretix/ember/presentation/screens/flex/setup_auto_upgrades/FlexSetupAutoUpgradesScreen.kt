/*
 * Renders the auto-upgrade setup screen for a Flex draft year, where the user picks which weeks
 * may be auto-upgraded. All data comes from FlexSetupAutoUpgradesScreenState: the year, the
 * loading flag, the blocks, each block's disabled reason and the block awaiting confirmation.
 * Every tap goes back to that state as a suspend call launched in the given coroutine scope.
 * Blocks are sorted by pick number, paired with their disabled reason and laid out two per row,
 * and tapping one calls selected. While ackAutoUpgradeBlock is non-null, a confirmation modal sits
 * over the scaffold; confirming calls confirmAutoUpgrade and closing clears the field.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.presentation.components.BasicGrid
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.flex.FlexWeekGridItem
import com.calretix.ember.presentation.modals.flex.auto_upgrade_confirmation.AutoPresentingFlexAutoUpgradeConfirmationModal
import com.calretix.ember.presentation.screens.flex.components.FlexSetupTopAppBar
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Screen copy lives in private String.Companion extensions so it stays in one place; the title
 * puts the given year in front of the fixed words.
 */
private fun String.Companion.screenTitle(year: Int) = "$year Auto Upgrades"

/**
 * Shown above the grid, while postSubtitle is shown below it.
 */
private val String.Companion.subtitle
    get() = "Select the weeks you’re willing to be auto-upgraded for a better ranked week."

private val String.Companion.postSubtitle
    get() =
        "Weeks will stop auto-upgrading once all owners have completed the draft."

private val String.Companion.cancelBtn get() = "Cancel"
private val String.Companion.nextBtn get() = "Next"

/**
 * The scope defaults to rememberCoroutineScope, so launched handlers are cancelled once the screen
 * leaves composition. Every handler launches a coroutine, so the state's callbacks may suspend.
 */
@Composable
fun FlexSetupAutoUpgradesScreen(
    modifier: Modifier = Modifier,
    state: FlexSetupAutoUpgradesScreenState,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // The Scaffold and the modal are siblings in this Box, and a Box draws later children above
    // earlier ones, so the modal covers the whole screen, bars included.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The top bar's back button and the Cancel button both call cancelOnClick, so both exits
        // share one path, and both are disabled while loading.
        Scaffold(
            topBar = {
                FlexSetupTopAppBar(
                    modifier = Modifier,
                    title = String.screenTitle(state.year),
                    icon = EMIcon.fileRotate,
                    backButtonEnabled = !state.loading,
                    backOnClick = { scope.launch { state.cancelOnClick() } }
                )
            },
            bottomBar = {
                ModalBottomBarRow {
                    // This is the outlined Cancel style: white fill, primary500 text and a 1dp
                    // primary100 border. Because both buttons carry weight(1f), they split the row
                    // evenly.
                    EMButton(
                        onClick = { scope.launch { state.cancelOnClick() } },
                        modifier = Modifier.weight(1f),
                        enabled = !state.loading,
                        text = String.cancelBtn,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = white,
                            contentColor = primary500
                        ),
                        border = BorderStroke(1.dp, primary100)
                    )
                    // Next is gated on the same loading flag as the other controls, so no second
                    // request can start while one is in flight.
                    PrimaryModalBottomBarButton(
                        modifier = Modifier.weight(1f),
                        text = String.nextBtn,
                        enabled = !state.loading,
                        onClick = { scope.launch { state.nextOnClick() } }
                    )
                }
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Subtitle
                Text(
                    text = String.subtitle,
                    modifier = Modifier.padding(24.dp),
                    color = grey500,
                    style = typography.body1,
                    lineHeight = 22.sp,
                    textAlign = TextAlign.Center
                )
                // Block Grid Rows
                BasicGrid(
                    items = state.blocks
                        .sortedBy { it.pickNumber }
                        .map { block ->
                            Pair(state.disabledReason(block), block)
                        },
                    columns = 2,
                    rowArrangement = Arrangement.spacedBy(16.dp),
                    columnArrangement = Arrangement.spacedBy(16.dp),
                ) { (disabledReason, block) ->
                    BlockItem(
                        block = block,
                        disabledReason = disabledReason,
                        onClick = { scope.launch { state.selected(block) } }
                    )
                }
                // Disclaimer
                Text(
                    text = String.postSubtitle,
                    modifier = Modifier.padding(24.dp),
                    color = grey500,
                    style = typography.body1,
                    lineHeight = 22.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The modal exists only while a block awaits acknowledgement. onConfirm passes the
        // captured block to confirmAutoUpgrade. onClosed sets the field back to null, so the modal
        // is not shown again on later recompositions.
        state.ackAutoUpgradeBlock?.let { block ->
            AutoPresentingFlexAutoUpgradeConfirmationModal(
                block,
                onConfirm = { scope.launch { state.confirmAutoUpgrade(block) } },
                onClosed = { state.ackAutoUpgradeBlock = null }
            )
        }
    }
}

/**
 * One week of the grid: selected while the block auto-upgrades, and disabled with its reason's
 * label while it can't.
 */
@Composable
private fun BlockItem(
    block: Block,
    disabledReason: FlexSetupAutoUpgradesScreenState.DisabledReason?,
    onClick: () -> Unit,
) {
    // scale(0.9f) shrinks only how the item is drawn, not its measured size, so the grid spacing
    // stays as set. A null reason means the item is enabled, with a transparent label colour and
    // no label. selected compares autoUpgrade with true, so a null autoUpgrade counts as
    // unselected.
    FlexWeekGridItem(
        modifier = Modifier.scale(0.9f),
        draftBlock = block,
        enabled = disabledReason == null,
        selected = block.autoUpgrade == true,
        leadingLabelText = disabledReason?.leadingLabel,
        leadingLabelColor = disabledReason?.leadingLabelColor ?: Color.Transparent,
        onClick = onClick,
    )
}

/**
 * Calls lambda1 inside EmberTheme so that the theme's colours and typography apply.
 */
@Composable
fun FlexSetupAutoUpgradesScreen_Preview() {
    EmberTheme {
        lambda1()
    }
}
