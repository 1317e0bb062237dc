/*
 * Binds one stay to a nullable click callback so it can run as a no-argument function.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import com.calretix.ember.data.models.stay.Stay

internal class StayClickAction(
    private val onClick: ((Stay) -> Unit)?,
    private val stay: Stay,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when onClick is null.
        onClick?.invoke(stay)
    }
}
