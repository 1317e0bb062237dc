/*
 * Holds the door code from an API response; the code may be missing.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

data class AccessCodesDTO(
    val door_code: String?
)
