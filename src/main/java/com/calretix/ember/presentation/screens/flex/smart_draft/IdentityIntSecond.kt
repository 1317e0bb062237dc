/*
 * Same identity mapping as IdentityInt: each Int comes back unchanged.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

internal object IdentityIntSecond : (Int) -> Int {
    override fun invoke(i: Int): Int {
        return i
    }
}
