/*
 * Flips the injected EMModalState for the current stay penalty each time this no-argument callback
 * is invoked.
 */
package com.calretix.ember.presentation.modals.stay.components

import com.calretix.ember.presentation.components.EMModalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CurrentStayPenaltyToggle(
    private val scope: CoroutineScope,
    private val state: EMModalState
) : () -> Unit {
    override fun invoke() {
        // The toggle runs in a coroutine on scope, so invoke returns without waiting for it.
        scope.launch { state.toggle() }
    }
}
