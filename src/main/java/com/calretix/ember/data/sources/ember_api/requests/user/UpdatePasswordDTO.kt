/*
 * Holds the single password string sent as a request body.
 */
package com.calretix.ember.data.sources.ember_api.requests.user

data class UpdatePasswordDTO(
    val password: String
)
