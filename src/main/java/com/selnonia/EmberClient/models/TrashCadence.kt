package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TrashCadence(val value: kotlin.String) {
    @Json(name = "Weekly") Weekly("Weekly"),
    @Json(name = "Biweekly") Biweekly("Biweekly");

    /**
     * Returns the wire [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * encode yields "Weekly" or "Biweekly", and null for any other type.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is TrashCadence) "$data" else null

        /**
         * Returns a valid [TrashCadence] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): TrashCadence? = data?.let {
          // Lowercasing both sides makes "WEEKLY" and "weekly" resolve to Weekly. Null input
          // returns null.
          val normalizedData = "$it".lowercase()
          // The first match wins. Values differ ignoring case, so at most one can match.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
