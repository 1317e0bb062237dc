package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Lock details; every field is non-null, and lockTypeId is a plain string, not a UUID.
 */
data class GetLockType(
    /**
     * Example: Yale YRD-226
     */
    @Json(name = "lockModel")
    val lockModel: String,
    /**
     * Example: Yale
     */
    @Json(name = "lockBrand")
    val lockBrand: String,
    /**
     * Example: Dial _ _ # when the lock shows _ _
     */
    @Json(name = "doorCodeInstructions")
    val doorCodeInstructions: String,
    /**
     * Example: ayale
     */
    @Json(name = "lockTypeId")
    val lockTypeId: String,
)
