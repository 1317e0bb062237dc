/*
 * Hides the modal from a click by launching state.hide() in the given coroutine scope, so the
 * click handler returns without waiting.
 */
package com.calretix.ember.presentation.modals.stay

import com.calretix.ember.presentation.components.EMModalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StayModalHideOnClick(
    private val scope: CoroutineScope,
    private val state: EMModalState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.hide()
        }
    }
}
