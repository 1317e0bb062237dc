/*
 * Raw home user from the API; only _id is required, and every other field may be absent.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import androidx.annotation.Keep

@Keep
data class HomeUserDTO(
    val _id: String,
    val first_name: String? = null,
    val group_id: String? = null,
    val last_name: String? = null
)
