/*
 * Has the same shape as UserPreferredChannelInput: push and email channel settings for one
 * category UUID, plus a channel type, each mapped to JSON by its @Json name.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * channelType uses this class's own nested enum, not the input class's, so the two values are not
 * interchangeable.
 */
data class UserPreferredChannelOutput (

                    @Json(name = "pushChannel")
                    val pushChannel: PushChannel,

                    @Json(name = "emailChannel")
                    val emailChannel: EmailChannel,

                    @Json(name = "categoryId")
                    val categoryId: UUID,

                    @Json(name = "channelType")
                    val channelType: UserPreferredChannelOutput.ChannelType? = ChannelType.USER_PREFERRED

) {

    /**
    * Values: USER_PREFERRED
    */
    @JsonClass(generateAdapter = false)
    enum class ChannelType(val value: kotlin.String) {
        /**
         * This is the only constant, so a channelType that is not null can only be USER_PREFERRED.
         */
        @Json(name = "USER_PREFERRED") USER_PREFERRED("USER_PREFERRED");
    }


}
