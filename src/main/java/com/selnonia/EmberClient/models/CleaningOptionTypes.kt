/*
 * Enumerates the cleaning option kinds, each mapped to the JSON string in its annotation and in
 * value. toString returns that value, so string templates and encode produce the wire form.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class CleaningOptionTypes(val value: String) {
    @Json(name = "SELF_CLEAN") SELF_CLEAN("SELF_CLEAN"),
    @Json(name = "PRO_CLEAN") PRO_CLEAN("PRO_CLEAN"),
    @Json(name = "SELF_CLEAN_PLUS") SELF_CLEAN_PLUS("SELF_CLEAN_PLUS"),
    @Json(name = "PRO_CLEAN_LITE") PRO_CLEAN_LITE("PRO_CLEAN_LITE");

    override fun toString(): String = value

    /**
     * decode compares lowercase forms under Locale.ROOT, so "pro_clean_lite" resolves to
     * PRO_CLEAN_LITE. Null, or input matching no constant, gives null.
     */
    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is CleaningOptionTypes) "$data" else null

        // Matches either the same instance or the serialized value, ignoring case
        fun decode(data: kotlin.Any?): CleaningOptionTypes?  = if (data == null) null else enumValues<CleaningOptionTypes>().firstOrNull { data === it || data.toString().lowercase(Locale.ROOT) == it.toString().lowercase(Locale.ROOT) }
    }
}
