/*
 * Converts the response to the app model, turning a missing door code into an empty string.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.AccessCodes

fun AccessCodesDTO.toAccessCodes(): AccessCodes =
    AccessCodes(
        doorCode = door_code ?: "",
    )
