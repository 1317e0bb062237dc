/*
 * Returns its Int argument unchanged, as an (Int) -> Int function.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

internal object IdentityInt : (Int) -> Int {
    override fun invoke(i: Int): Int {
        return i
    }
}
