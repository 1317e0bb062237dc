package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.runtime.Composable
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.ModalBottomBarRow
import kotlinx.coroutines.CoroutineScope

/**
 * dirty, scope and the restart modal are only passed on to the completed-draft bar.
 */
private class BottomBarContent(
    private val state: FlexSmartDraftScreenState,
    private val nextOnClick: () -> Unit,
    private val dirty: Int,
    private val scope: CoroutineScope,
    private val confirmRestartModalState: EMModalState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An edit in progress takes precedence over the completed-draft bar. When neither case
        // applies, no bottom bar row is emitted.
        if (state.editingDraft != null) {
            ModalBottomBarRow(
                start = EditingDraftBottomBar(state)
            )
        } else if (state.draft.hasAllPicks) {
            ModalBottomBarRow(
                start = CompletedDraftBottomBar(
                    state = state,
                    next = nextOnClick,
                    dirty = dirty,
                    scope = scope,
                    confirmRestart = confirmRestartModalState
                )
            )
        }
    }
}
