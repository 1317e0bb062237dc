/*
 * Flips the injected EMModalState for the peak season penalty each time this no-argument callback
 * is invoked.
 */
package com.calretix.ember.presentation.modals.stay.components

import com.calretix.ember.presentation.components.EMModalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PeakSeasonPenaltyToggle(
    private val scope: CoroutineScope,
    private val state: EMModalState
) : () -> Unit {
    override fun invoke() {
        // The toggle runs in a coroutine on scope, so invoke does not block.
        scope.launch { state.toggle() }
    }
}
