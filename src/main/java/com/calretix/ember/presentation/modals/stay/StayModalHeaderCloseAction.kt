/*
 * Runs the optional close callback; a null one makes this do nothing.
 */
package com.calretix.ember.presentation.modals.stay

internal class StayModalHeaderCloseAction(
    private val closeOnClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        closeOnClick?.invoke()
    }
}
