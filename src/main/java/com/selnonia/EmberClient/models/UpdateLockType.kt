package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * All four fields are non-null without defaults, so every update must supply each one.
 */
data class UpdateLockType(

    /** updated lock model */
    @Json(name = "lockModel")
    val lockModel: String,

    /** updated lock brand */
    @Json(name = "lockBrand")
    val lockBrand: String,

    /** updated door code instructions */
    @Json(name = "doorCodeInstructions")
    val doorCodeInstructions: String,

    /** updated lock type id */
    @Json(name = "lockTypeId")
    val lockTypeId: String,

    )
