/*
 * Draws a row of two buttons: restart, which only opens a confirmation modal, and next, which
 * calls a supplied callback. Both buttons read the shared state's loading flag, so they change
 * together whenever it flips. Each button gets weight 1f, so the row's width is split equally
 * between them.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FlexSmartDraftConfirmButtons(
    private val state: FlexSmartDraftScreenState,
    private val nextOnClick: (() -> Unit)?,
    private val scope: CoroutineScope,
    private val confirmRestartModalState: EMModalState,
) {
    @Composable
    operator fun RowScope.invoke() {
        // This click does not change the draft itself. It calls show() inside a coroutine launched
        // on the given scope, so the handler returns at once.
        EMButton(
            modifier = Modifier.weight(1f),
            onClick = {
                scope.launch { confirmRestartModalState.show() }
            },
            text = String.restartBtn,
            loading = state.loading,
            border = BorderStroke(1.dp, primary100),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = white,
                contentColor = primary500,
            ),
        )

        // While state.loading is true, this button is disabled through enabled rather than given
        // the loading flag.
        PrimaryModalBottomBarButton(
            modifier = Modifier.weight(1f),
            text = String.nextBtn,
            enabled = !state.loading,
        ) {
            // If nextOnClick is null, the safe call makes an enabled button that does nothing.
            nextOnClick?.invoke()
        }
    }
}
