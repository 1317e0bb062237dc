package com.calretix.ember.presentation.screens.user_landing.stay_history_tab

import android.os.Bundle

/**
 * A null bundle also yields a null homeID.
 */
class StaysScreenRouteArgs(
    bundle: Bundle?
) {
    // Non-positive IDs (such as the "-1" placeholder) mean no home is selected
    val homeID = bundle?.getInt("homeID")?.let {
        it.takeIf { it > 0 }
    }
}
