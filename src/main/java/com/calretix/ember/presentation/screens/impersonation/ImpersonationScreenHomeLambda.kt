/*
 * Home callback that ignores its argument and does nothing when invoked.
 */
package com.calretix.ember.presentation.screens.impersonation

import com.calretix.ember.data.models.home.Home

internal object ImpersonationScreenHomeLambda : (Home) -> Unit {
    override fun invoke(it: Home) {
    }
}
