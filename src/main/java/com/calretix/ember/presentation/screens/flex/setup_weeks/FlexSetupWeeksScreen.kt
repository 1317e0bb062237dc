/*
 * Builds the flex setup screen, where each run of picked blocks from the draft is listed with its
 * weeks and can be edited inline or through modal sheets. FlexSetupWeeksScreen owns the UI state:
 * which block groups are expanded, which are saving, and which of three modals is open. It passes
 * these state holders to ListItems, which groups the blocks into spans and renders one
 * SetupWeeksListItem per span. Item callbacks set a modal's state, and each modal renders over the
 * scaffold while its value is non-null and clears it on close. Saves call updateNights while the
 * span's block-id set sits in loadingBlocks, which disables back, cancel, next and the list until
 * the call returns or throws.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.consecutiveSpans
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.splitIntoSegments
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.modals.flex.booking.quick_create.AutoPresentingFlexBookingQuickCreateModal
import com.calretix.ember.presentation.modals.flex.booking.quick_edit.AutoPresentingFlexBookingQuickEditModal
import com.calretix.ember.presentation.modals.flex.consecutive_weeks_info.AutoPresentingFlexConsecutiveWeeksInfoModal
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.screens.flex.components.FlexSetupTopAppBar
import com.calretix.ember.presentation.screens.flex.setup_weeks.components.SetupWeeksListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * Screen text is kept as private extensions on String.Companion, so call sites read
 * String.cancelBtn and similar; screenTitle(2025) gives "2025 Week Mix".
 */
private fun String.Companion.screenTitle(year: Int): String = "$year Week Mix"
private val String.Companion.cancelBtn: String get() = "Cancel"
private val String.Companion.nextBtn: String get() = "Next"
private val String.Companion.instructions1: String get() = "Choose Stay, Rent, or a Mix of both."
private val String.Companion.instructions2: String get() = "This can be updated at anytime once all owners complete the draft"

/**
 * All callbacks are optional, and a null one makes its button or save do nothing beyond toggling
 * the loading flag. maxRank is only handed on to each list item.
 */
@Composable
fun FlexSetupWeeksScreen(modifier: Modifier = Modifier,
                         home: Home,
                         draft: Draft,
                         weeks: List<Week>,
                         availabilityConfig: BookingAvailabilityConf,
                         maxRank: Int = 52,
                         notificationPresenter: EMNotificationPresenter? = null,
                         updateNights : (suspend (List<Segment>) -> Unit)? = null,
                         backOnClick: (() -> Unit)? = null,
                         nextOnClick: (() -> Unit)? = null) {

    // Keyed by the set of block ids in a span, so a span keeps its expanded flag across
    // recompositions while its blocks stay the same; a missing key reads as collapsed.
    val expandedBlocks = remember { mutableStateMapOf<Set<Int>, Boolean>() }

    // An entry exists only while a save for that span is running, and its value is always true, so
    // presence is what counts.
    val loadingBlocks        = remember { mutableStateMapOf<Set<Int>, Boolean>() }
    // A non-null pair of a span's blocks and weeks opens the consecutive-weeks info modal.
    val infoState            = remember { mutableStateOf<Pair<List<Block>, List<Week>>?>(null) }
    // Holding a span's weeks here opens the quick-create modal for them.
    val consecutiveQuickEdit = remember { mutableStateOf<List<Week>?>(null) }
    // Holding a span's weeks here opens the quick-edit modal for them.
    val editState            = remember { mutableStateOf<List<Week>?>(null) }
    // Reading the snapshot map's values during composition makes this recompute whenever a save
    // starts or ends.
    val loading              = loadingBlocks.values.any { it }


    // True only when every pick has a block with the same pickNumber and at least one week whose
    // blockID is that block's id. A null pickOrder or blocks list gives false, and an empty
    // pickOrder gives true. For example, with picks 1 and 2 where the block for pick 2 has no
    // week, this is false and Next stays disabled.
    val isDone = draft.pickOrder?.all { order -> draft.blocks?.firstOrNull { it.pickNumber == order.id}?.let{ b ->
        weeks.any { w -> w.id.blockID == b.id }
    } ?: false } ?: false

    // The Box lets the modals below draw over the whole scaffold, including both bars.
    Box(modifier = modifier) {
        Scaffold(
            modifier = Modifier,
            topBar = {
                FlexSetupTopAppBar(
                    title = String.screenTitle(draft.year),
                    icon = EMIcon.fileRotate,
                    backButtonEnabled = !loading,
                    backOnClick = { backOnClick?.invoke() }
                )
            },
            bottomBar = {
                ModalBottomBarRow {
                    // Cancel calls the same backOnClick as the top bar's back button and is
                    // likewise locked during a save.
                    EMButton(
                        modifier = Modifier.weight(1f),
                        text = String.cancelBtn,
                        enabled = !loading,
                        colors = ButtonDefaults.buttonColors(backgroundColor = white, contentColor = primary500),
                        border = BorderStroke(1.dp, primary100),
                        onClick = { backOnClick?.invoke() }
                    )
                    // Next needs both no running save and every pick covered by weeks.
                    PrimaryModalBottomBarButton(
                        modifier = Modifier.weight(1f),
                        text = String.nextBtn,
                        enabled = !loading && isDone,
                        onClick = { nextOnClick?.invoke() })
                }
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .padding(innerPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                InstructionViews()
                // The state holders themselves are passed rather than their values, so item
                // callbacks can write them and open modals here.
                ListItems(draft, weeks, home, expandedBlocks,
                    maxRank, availabilityConfig, notificationPresenter, loading,
                    loadingBlocks, updateNights,
                    editState, consecutiveQuickEdit, infoState)
                Spacer(Modifier.height(24.dp))
            }
        }

        // Setting the value back to null on close removes the modal from composition.
        infoState.value?.let { (blocks, blockWeeks) ->
            AutoPresentingFlexConsecutiveWeeksInfoModal(blocks = blocks, incompleteWeeks = blockWeeks,
                onClosed = { infoState.value = null})
        }

        // This weeks shadows the screen parameter and holds only the chosen span's weeks.
        consecutiveQuickEdit.value?.let { weeks ->
            val context = remember {
                // The context is built once while this modal stays shown and runs from the first
                // week's start to the last week's end, so the list's order decides the range.
                FlexHomeBookingContext(start = weeks.first().start, end = weeks.last().end, home = home,
                    availabilityConfig = availabilityConfig)
            }

            // The loading key is built from the weeks' block ids. It equals the span key used in
            // ListItems when each block of the span has weeks, which is what locks that span's
            // expand toggle during the save. New nights go to updateNights as given, with no
            // splitting.
            AutoPresentingFlexBookingQuickCreateModal(context = context, weeks = weeks,
                notificationPresenter = notificationPresenter,
                saveSegments = { newNights ->
                    val key = weeks.map { it.id.blockID }.toSet()
                    loadingBlocks[key] = true
                    try { updateNights?.invoke(newNights) } finally { loadingBlocks.remove(key) }
                },
                onClosed = { consecutiveQuickEdit.value = null })
        }

        // Follows the same save and close pattern as the quick-create modal, without a booking
        // context.
        editState.value?.let { weeks ->
            AutoPresentingFlexBookingQuickEditModal(weeks = weeks, home = home,
                availabilityConfig = availabilityConfig,
                notificationPresenter = notificationPresenter,
                saveSegments = { newNights ->
                    val key = weeks.map { it.id.blockID }.toSet()
                    loadingBlocks[key] = true
                    try { updateNights?.invoke(newNights) } finally { loadingBlocks.remove(key) }
                },
                onClosed = { editState.value = null })
        }
    }
}

/**
 * Renders two centred grey lines, with only the first in bold.
 */
@Composable
private fun InstructionViews() {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = String.instructions1,
            style = typography.body1,
            color = grey500,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = String.instructions2,
            style = typography.body1,
            color = grey500,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Turns the draft's picks into spans of blocks and renders one row per span, with the row's
 * callbacks wired to the screen's shared state.
 */
@Composable
private fun ListItems(
    draft: Draft,
    weeks: List<Week>,
    home: Home,
    expandedBlocks: SnapshotStateMap<Set<Int>, Boolean>,
    maxRank: Int,
    availabilityConfig: BookingAvailabilityConf,
    presenter: EMNotificationPresenter?,
    loading: Boolean,
    loadingBlocks: SnapshotStateMap<Set<Int>, Boolean>,
    updateNights: (suspend (List<Segment>) -> Unit)?,
    editState: MutableState<List<Week>?>,
    consecutiveQuickEdit: MutableState<List<Week>?>,
    infoState: MutableState<Pair<List<Block>, List<Week>>?>
) {

    // Resolve segments by traversing pickOrder and fetching the Block by pickNumber
    val segments: List<List<Block>>? = draft.pickOrder?.let { picks ->
        val orderedBlocks: List<Block> = picks
            .mapNotNull { pick ->
                draft.blocks?.firstOrNull { it.pickNumber == pick.id }
            }
            .sortedBy { it.start }

        // Only blocks with a pickNumber are grouped. The date-sorted list is split by
        // consecutiveSpans, and each resulting list becomes one row.
        orderedBlocks.filter { it.pickNumber != null }.consecutiveSpans()
    }

    // With a null pickOrder the list is empty, and the screen shows only the instructions.
    segments?.forEach { seg ->
        val blockIds   = seg.map { it.id!! }.toSet()
        // Holds the weeks belonging to any block of this span; the same list feeds the row and
        // both edit modals.
        val blockWeeks = weeks.filter { blockIds.contains(it.id.blockID) }
        SetupWeeksListItem(
            blocks = seg,
            weeks = blockWeeks,
            checkingMeta = home.checkingMeta,
            maxRank = maxRank,
            availabilityConfig = availabilityConfig,
            notificationPresenter = presenter,
            disabled = loading,
            expanded = expandedBlocks[blockIds] ?: false,
            expandOnClick = { exp ->
                if (!loadingBlocks.containsKey(blockIds)) {
                    // Expanding or collapsing is ignored while this span is saving, so the row
                    // cannot change shape mid-save.
                    expandedBlocks[blockIds] = exp
                }
            },
            updateNights = { nights ->
                loadingBlocks[blockIds] = true
                try {
                    // Nights from the row are split into segments first, unlike the modal paths,
                    // which pass their segments through unchanged.
                    updateNights?.invoke(nights.splitIntoSegments())
                } finally {
                    // Removing the key in finally means a failed save still clears loading and
                    // re-enables every control.
                    loadingBlocks.remove(blockIds)
                }
            },
            multiEditOnClick = {
                editState.value = blockWeeks
            },
            multiAddOnClick = {
                consecutiveQuickEdit.value = blockWeeks
            },
            consecutiveWeeksInfoOnClick = { infoState.value = seg to blockWeeks }
        )
    }
}


/**
 * The preview applies only the theme and draws no part of the screen.
 */
@Preview(showBackground = false)
@Composable
fun FlexSetupWeeksScreen_Preview() {
    EmberTheme {
    }
}
