/*
 * Moshi-mapped holder for a lock's model, brand and door code instructions, all three required and
 * non-null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class CreateLockType(
    @Json(name = "lockModel") val lockModel: String,
    @Json(name = "lockBrand") val lockBrand: String,
    @Json(name = "doorCodeInstructions") val doorCodeInstructions: String,
)
