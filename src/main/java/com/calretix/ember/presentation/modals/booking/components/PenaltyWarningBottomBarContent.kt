/*
 * Draws two full-width buttons stacked in the caller's column, and each launches a coroutine in
 * the given scope to hide the modal. The first is a plain EMButton that then calls the optional
 * confirm callback. The second has zero elevation, a white background and grey text, and only
 * hides the modal.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bottom bar buttons of the penalty warning modal. Both hide the modal; the first then runs [confirmOnClick].
 */
@Composable
fun ColumnScope.PenaltyWarningBottomBarContent(
    scope: CoroutineScope,
    state: EMModalState,
    confirmOnClick: (() -> Unit)?,
) {
    EMButton(
        onClick = {
            scope.launch {
                // hide() runs inside the launched coroutine and comes before the callback.
                state.hide()
                // The callback runs only after hide() returns, and when the callback is null this
                // button only dismisses the modal.
                confirmOnClick?.invoke()
            }
        },
        modifier = Modifier.fillMaxWidth(),
        text = "I understand, continue with update",
        textStyle = typography.body2,
    )

    // The decline path has no callback, so declining leaves the stay unchanged apart from closing
    // the modal.
    EMButton(
        onClick = { scope.launch { state.hide() } },
        modifier = Modifier.fillMaxWidth(),
        textStyle = typography.body2.copy(color = grey500),
        text = "No, do not update my stay",
        elevation = zeroButtonElevation(),
        colors = ButtonDefaults.buttonColors(backgroundColor = white, contentColor = grey500),
    )
}
