/*
 * Builds the SmartDraft week-selection screen from the draft, selected pick, loading flag and
 * block-change error held in FlexSmartDraftScreenState. It derives picked and still-available
 * blocks and passes them, with the state, into top bar, bottom bar and content lambdas inside a
 * Scaffold. A highlight overlay wraps the Scaffold. User actions such as rollback, block change
 * and restart run through state-taking callables launched on the given coroutine scope. The
 * preview wires the state's delegate to a mock repository.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockFlexDraftRepository
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.flex.draft_confirm_block_change.AutoPresentingFlexDraftConfirmBlockChangeModal
import com.calretix.ember.presentation.modals.flex.draft_confirm_restart.FlexDraftConfirmRestartModal
import com.calretix.ember.presentation.screens.flex.smart_draft.components.PickSelectionGridHighlightOverlayContainer
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// MARK: - Display Strings

internal fun String.Companion.screenTitle(year: Int) = "$year Week Selection"

internal val String.Companion.loadingMsg get() = "Loading..."

internal val String.Companion.cancelBtn get() = "Cancel Editing"

internal val String.Companion.restartBtn get() = "Restart"

internal val String.Companion.nextBtn get() = "Next"

/**
 * With start 1 and end 5 this reads "SmartDraft is reserving weeks for picks 1-5...".
 */
internal fun String.Companion.reservingWeeksLoadingMsg(start: Int, end: Int) =
    "SmartDraft is reserving weeks for picks $start-$end..."

internal val String.Companion.autoReserveLoadingMsg
    get() = "SmartDraft is selecting the best available weeks..."

internal fun String.Companion.rollbackLoadingMsg(targetPick: Int) =
    "SmartDraft is returning to pick $targetPick..."

// MARK: - Screen

@Composable
fun rememberFlexSmartDraftScreenState(
    initialDraft: Draft,
    delegate: FlexSmartDraftScreenDelegate,
): FlexSmartDraftScreenState {
    // Because this is remembered, initialDraft is read only on first composition, and a different
    // draft passed later is ignored. Holding it in mutableStateOf makes readers recompose when the
    // draft is replaced.
    val draftFlow = remember { mutableStateOf(initialDraft) }
    // The state is built once, so it keeps the delegate captured on first composition even if the
    // caller passes another one later.
    return remember { FlexSmartDraftScreenState(draftFlow, delegate) }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlexSmartDraftScreen(
    modifier: Modifier = Modifier,
    state: FlexSmartDraftScreenState,
    scope: CoroutineScope = rememberCoroutineScope(),
    nextOnClick: (() -> Unit)? = null,
    backOnClick: (() -> Unit)? = null,
) {
    val isLoading = state.loading
    val selectedPick = state.selectedPick
    // Null when no pick is selected, when blocks is null, or when no block's pickNumber equals the
    // pick's id.
    val selectedBlock = selectedPick?.let { pick ->
        state.draft.blocks?.find { it.pickNumber == pick.id }
    }
    // Closing the overlay clears state.selectedBlock. Editing launches the rollback action on the
    // scope so the suspend work outlives the click.
    PickSelectionGridHighlightOverlayContainer(
        selectedBlock = selectedBlock,
        loading = isLoading,
        closeOnClick = { state.selectedBlock = null },
        editOnClick = { scope.launch { FlexSmartDraftRollbackAction(state)() } },
    ) {
        // Created inside the overlay content so the same modal state drives both the bottom bar's
        // restart button and the restart modal below.
        val restartModalState = rememberEMModalState(value = ModalBottomSheetValue.Hidden)

        // Recomputed only when state.draft changes. Picks are sorted by id, so ids 3, 1, 2 become
        // 1, 2, 3. Blocks are looked up in that order, and any pick without a matching block is
        // dropped, so the two lists can differ in length.
        val (pickedBlocks, sortedPickOrder) = remember(state.draft) {
            val sorted = (state.draft.pickOrder ?: emptyList()).sortedBy { it.id }
            val blocks = sorted.mapNotNull { pick ->
                state.draft.blocks?.find { it.pickNumber == pick.id }
            }
            blocks to sorted
        }
        // Blocks without a pick number are still available for selection
        val unpicked = remember(state.editingDraft?.blocks, state.draft.blocks) {
            // An in-progress editing draft takes precedence over the saved draft, which is why
            // both block lists are remember keys.
            val source = state.editingDraft ?: state.draft
            source.blocks?.filter { it.pickNumber == null } ?: emptyList()
        }
        // Falls back to 0 when blocks is null or empty. Ranks 2, 7 and 4 give 7.
        val maxRank = state.draft.blocks?.maxOfOrNull { it.rank } ?: 0

        // A null nextOnClick is replaced by a no-op, so the bottom bar always receives a callable.
        Scaffold(
            modifier = modifier,
            topBar = {
                FlexSmartDraftTopBarContent(
                    modifier = Modifier,
                    state = state,
                    backOnClick = backOnClick,
                )()
            },
            bottomBar = {
                BottomBarContent(
                    state = state,
                    nextOnClick = nextOnClick ?: {},
                    scope = scope,
                    confirmRestartModalState = restartModalState,
                )()
            },
            backgroundColor = grey100,
            content = { innerPadding ->
                FlexSmartDraftContentLambda(
                    picks = sortedPickOrder,
                    selectedBlocks = pickedBlocks,
                    state = state,
                    maxRank = maxRank,
                    scope = scope,
                    availableBlocks = unpicked,
                )(innerPadding)
            }
        )

        // The error is destructured as the previous and new block. The confirm modal is composed
        // only while this is non-null, and closing it clears the error through
        // ClearChangeBlockErrorLambda.
        state.changeBlockError?.let { (previousBlock, newBlock) ->
            AutoPresentingFlexDraftConfirmBlockChangeModal(
                newBlock = newBlock,
                conflictingBlock = previousBlock,
                onConfirm = ChangeBlockLambda(scope, state, newBlock),
                onClosed = ClearChangeBlockErrorLambda(state),
            )
        }

        // Starts hidden and opens only when the bottom bar changes restartModalState. Confirming
        // runs RestartDraftLambda on the shared scope.
        FlexDraftConfirmRestartModal(
            state = restartModalState,
            onConfirm = RestartDraftLambda(scope, state),
        )
    }
}

/**
 * A mock draft whose actions run against the debug draft repository.
 */
@Composable
private fun FlexSmartDraftScreenPreviewContent() {
    val home = remember { createMockHome() }
    val draft = remember { createMockFlexDraft(home) }
    // All three mocks are remembered so the preview keeps one home, draft and repository across
    // recompositions.
    val repository = remember { mockFlexDraftRepository(home, draft) }
    FlexSmartDraftScreen(
        state = rememberFlexSmartDraftScreenState(
            initialDraft = draft,
            delegate = object : FlexSmartDraftScreenDelegate {
                // Errors are dropped in the preview, so failed repository calls show nothing.
                override fun show(error: ClientError) {}
                // Each delegate call forwards to the mock repository with the mock draft's homeID
                // and year, plus any block IDs it receives.
                override suspend fun reserveBlock(blockID: Int) =
                    repository.reserveBlock(draft.homeID, draft.year, blockID)
                override suspend fun autoSelectRemainingDraftBlocks() =
                    repository.autoSelectRemainingDraftBlocks(draft.homeID, draft.year)
                override suspend fun restartDraft() = repository.restartDraft(draft.homeID, draft.year)
                override suspend fun getDraftBlockRollbackPreview(blockID: Int) =
                    repository.getDraftBlockRollbackPreview(draft.homeID, draft.year, blockID)
                override suspend fun changeDraftBlock(oldBlockID: Int, newBlockID: Int, warningAck: Boolean?) =
                    repository.changeDraftBlock(draft.homeID, draft.year, oldBlockID, newBlockID, warningAck)
            },
        ),
    )
}

@Preview
@Composable
fun FlexSmartDraftScreen_Preview() {
    // The preview content is wrapped in the app theme so colors such as grey100 render as on
    // device.
    EmberTheme {
        FlexSmartDraftScreenPreviewContent()
    }
}
