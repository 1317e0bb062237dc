/*
 * Moshi-mapped share record in which only the number and name are required; every other field
 * defaults to null when it is left out.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.util.UUID

/**
 * Date ranges, when given, are GetShareDateRange entries whose ID and start and end dates are all
 * required.
 */
data class GetShare(

    @param:Json(name = "shareNo")
    val shareNo: Int,

    @param:Json(name = "shareName")
    val shareName: String,

    @param:Json(name = "shareId")
    val shareId: UUID? = null,

    @param:Json(name = "ownerGroupId")
    val ownerGroupId: UUID? = null,

    @param:Json(name = "draftFundingOrder")
    val draftFundingOrder: Int? = null,

    @param:Json(name = "lockerNum")
    val lockerNum: Int? = null,

    @param:Json(name = "lockerCode")
    val lockerCode: String? = null,

    @param:Json(name = "dateRanges")
    val dateRanges: List<GetShareDateRange>? = null
)
