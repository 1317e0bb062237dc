/*
 * Flips the injected EMModalState for the last-minute edit penalty each time this no-argument
 * callback is invoked.
 */
package com.calretix.ember.presentation.modals.stay.components

import com.calretix.ember.presentation.components.EMModalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LastMinuteEditPenaltyToggle(
    private val scope: CoroutineScope,
    private val state: EMModalState
) : () -> Unit {
    override fun invoke() {
        // The toggle runs in a new coroutine on scope, so invoke returns before the toggle
        // finishes.
        scope.launch { state.toggle() }
    }
}
