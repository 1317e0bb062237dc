/*
 * Holds a user record as received from the API, named after the wire fields.
 */
package com.calretix.ember.data.sources.ember_api.responses

/**
 * Only _id has no default.
 */
data class UserDTO(
    val _id: String,
    val current_sign_in_ip: String = "",
    val current_sign_in_on: String = "",
    val email: String = "",
    val first_name: String? = "",
    val last_name: String? = "",
    val primary_phone: String? = "",
    val role: String = "",
    val sign_in_count: Int = 0,
)
