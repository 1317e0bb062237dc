/*
 * Maps each stay checklist type to a fixed hyphenated string for use in a request path.
 */
@file:JvmName("StayChecklistType_toPathComponentKt")

package com.calretix.ember.data.sources.ember_api.requests.stay_checklist

import com.calretix.ember.data.models.stay_checklist.StayChecklistType

/**
 * The when has no else branch, so adding a StayChecklistType entry stops compilation until it is
 * mapped here.
 */
fun StayChecklistType.toPathComponent() = when (this) {
    StayChecklistType.CHECK_IN -> "check-in"
    StayChecklistType.CHECK_OUT -> "check-out"
}
