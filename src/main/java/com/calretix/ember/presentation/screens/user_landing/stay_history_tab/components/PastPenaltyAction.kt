/*
 * Binds one stay to a nullable stay callback so the pair can run as a no-argument function.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import com.calretix.ember.data.models.stay.Stay

internal class PastPenaltyAction(
    private val pastPenaltyOnClick: ((Stay) -> Unit)?,
    private val stay: Stay,
) : () -> Unit {
    override fun invoke() {
        // A null callback makes this a no-op.
        pastPenaltyOnClick?.invoke(stay)
    }
}
