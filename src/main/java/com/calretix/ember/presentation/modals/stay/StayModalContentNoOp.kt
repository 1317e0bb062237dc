/*
 * Function value that does nothing, for stay modal callbacks without an action.
 */
package com.calretix.ember.presentation.modals.stay

internal object StayModalContentNoOp : () -> Unit {
    override fun invoke() {
    }
}
