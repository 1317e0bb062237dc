/*
 * Moshi-mapped display name and description for one ChannelType.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class ParcelChannelMetadata(

    @Json(name = "channelType") val channelType: ChannelType,

    @Json(name = "displayName") val displayName: String,

    @Json(name = "description") val description: String
)
