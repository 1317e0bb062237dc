/*
 * Raw locker number and code; both default to empty but may still arrive null.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import androidx.annotation.Keep

@Keep
data class LockerDTO(
    val num: String? = "",
    val code: String? = ""
)
