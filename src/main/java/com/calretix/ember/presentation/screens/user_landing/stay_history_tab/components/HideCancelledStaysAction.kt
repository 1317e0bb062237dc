/*
 * A no-argument action that passes false to the given showCancelled updater each time it runs.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

internal class HideCancelledStaysAction(
    private val updateShowCancelled: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() = updateShowCancelled.invoke(false)
}
