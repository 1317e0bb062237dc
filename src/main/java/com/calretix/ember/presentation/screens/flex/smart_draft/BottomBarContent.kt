/*
 * Chooses the bottom bar of the smart-draft screen from the state: a cancel row while a draft is
 * being edited, otherwise confirm buttons once the draft has all picks, and nothing in any other
 * case.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.runtime.Composable
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.ModalBottomBarRow
import kotlinx.coroutines.CoroutineScope

/**
 * scope and the restart modal are only passed on to the completed-draft bar.
 */
internal class BottomBarContent(
    private val state: FlexSmartDraftScreenState,
    private val nextOnClick: () -> Unit,
    private val scope: CoroutineScope,
    private val confirmRestartModalState: EMModalState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Editing is checked first, so a complete draft under edit still shows only the cancel
        // button.
        if (state.editingDraft != null) {
            ModalBottomBarRow {
                FlexSmartDraftCancelButton(state).run { invoke() }
            }
        } else if (state.draft.hasAllPicks) {
            ModalBottomBarRow {
                FlexSmartDraftConfirmButtons(
                    state = state,
                    nextOnClick = nextOnClick,
                    scope = scope,
                    confirmRestartModalState = confirmRestartModalState
                ).run { invoke() }
            }
        }
    }
}
