/*
 * Lists the channel kinds a message can use, each carrying the string sent on the wire. toString
 * returns that string, and encode and decode in the companion convert between constants and
 * strings.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class ChannelType(val value: String) {
    @Json(name = "EMAIL") EMAIL("EMAIL"),
    @Json(name = "PUSH") PUSH("PUSH"),
    @Json(name = "SLACK") SLACK("SLACK"),
    @Json(name = "SMS") SMS("SMS"),
    @Json(name = "USER_PREFERRED") USER_PREFERRED("USER_PREFERRED");

    override fun toString(): String = value

    /**
     * decode returns null for null or unmatched input, so "sms" yields SMS while "fax" yields
     * null.
     */
    companion object {
        /**
         * Gives the wire string, e.g. SMS -> "SMS", and null for anything that is not a
         * ChannelType.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ChannelType) "$data" else null

        // Matches either the same instance or the serialized value, ignoring case
        fun decode(data: kotlin.Any?): ChannelType?  = if (data == null) null else enumValues<ChannelType>().firstOrNull { data === it || data.toString().lowercase(Locale.ROOT) == it.toString().lowercase(Locale.ROOT) }
    }
}
