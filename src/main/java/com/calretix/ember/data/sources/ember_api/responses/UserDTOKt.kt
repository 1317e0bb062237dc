/*
 * Maps an API user into the domain User model.
 */
package com.calretix.ember.data.sources.ember_api.responses

import com.calretix.ember.data.models.User

/**
 * Null name and phone fields become empty strings, so User never receives null for them.
 */
fun UserDTO.toUser(): User =
    User(
        id = _id,
        currentSignInIp = current_sign_in_ip,
        currentSignInOn = current_sign_in_on,
        email = email,
        firstName = first_name ?: "",
        lastName = last_name ?: "",
        primaryPhone = primary_phone ?: "",
        role = role,
        signInCount = sign_in_count
    )
