/*
 * Holds a partial share update that Moshi maps to JSON.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * Every field defaults to null, which lets a caller set only the fields being changed.
 */
data class UpdateShare (
    @Json(name = "ownerGroupId")
    val ownerGroupId: UUID? = null,
    @Json(name = "shareName")
    val shareName: String? = null,
    @Json(name = "lockerNum")
    val lockerNum: Int? = null,
    @Json(name = "lockerCode")
    val lockerCode: String? = null,
    @Json(name = "draftFundingOrder")
    val draftFundingOrder: Int? = null,

)
