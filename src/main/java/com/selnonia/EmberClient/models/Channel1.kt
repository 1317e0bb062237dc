/*
 * Describes one notification channel payload as a Moshi-mapped data class. Each property is read
 * from and written to the JSON key named in its annotation, and the push and email parts are
 * nested model objects.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

data class Channel1 (
    @Json(name = "content") val content: String,
    @Json(name = "contentType") val contentType: EmailContentType,
    @Json(name = "provider") val provider: String,
    @Json(name = "isSilent") val isSilent: Boolean,
    @Json(name = "deliverToMailbox") val deliverToMailbox: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "pushChannel") val pushChannel: PushChannel,
    @Json(name = "emailChannel") val emailChannel: EmailChannel,
    @Json(name = "categoryId") val categoryId: UUID,
    @Json(name = "channelType") val channelType: ChannelType? = ChannelType.USER_PREFERRED
) {

    @JsonClass(generateAdapter = false)
    enum class ChannelType(val value: String) {
        @Json(name = "USER_PREFERRED") USER_PREFERRED("USER_PREFERRED");
    }
}
