/*
 * Invokes the optional back callback on click; null does nothing.
 */
package com.calretix.ember.presentation.screens.impersonation

internal class ImpersonationScreenBackClick(private val backOnClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        (backOnClick)?.invoke()
    }
}
