/*
 * Carries name, phone and email fields, each nullable, so any subset may be null.
 */
package com.calretix.ember.data.sources.ember_api.requests.user

data class UpdateUserProfileDTO(
    val first_name: String?,
    val last_name: String?,
    val primary_phone: String?,
    val email: String?
)
