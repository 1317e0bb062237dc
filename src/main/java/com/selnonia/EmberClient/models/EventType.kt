/*
 * Lists the events an automation can react to, each entry carrying its wire string, which matches
 * both its Moshi @Json name and its value field. toString returns that string, and the companion's
 * encode and decode convert between entries and strings through it.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Type of event that can trigger an automation.
 * Events represent specific occurrences in the system like rental status changes or service bookings.
 */
@JsonClass(generateAdapter = false)
enum class EventType(val value: String) {
        @Json(name = "DUMMY_EVENT") DUMMY_EVENT("DUMMY_EVENT"),
        @Json(name = "RENTAL_CREATED") RENTAL_CREATED("RENTAL_CREATED"),
        @Json(name = "RENTAL_UPDATED") RENTAL_UPDATED("RENTAL_UPDATED"),
        @Json(name = "RENTAL_CANCELLED") RENTAL_CANCELLED("RENTAL_CANCELLED"),
        @Json(name = "GUEST_SERVICE_BOOKED") GUEST_SERVICE_BOOKED("GUEST_SERVICE_BOOKED"),
        @Json(name = "GUEST_SERVICE_DATES_CHANGED") GUEST_SERVICE_DATES_CHANGED("GUEST_SERVICE_DATES_CHANGED"),
        @Json(name = "GUEST_SERVICE_PROPERTY_CHANGED")
        GUEST_SERVICE_PROPERTY_CHANGED("GUEST_SERVICE_PROPERTY_CHANGED"),
        @Json(name = "GUEST_SERVICE_CANCELLED") GUEST_SERVICE_CANCELLED("GUEST_SERVICE_CANCELLED"),
        @Json(name = "STAY_CREATED") STAY_CREATED("STAY_CREATED"),
        @Json(name = "STAY_UPDATED") STAY_UPDATED("STAY_UPDATED"),
        @Json(name = "STAY_CANCELLED") STAY_CANCELLED("STAY_CANCELLED"),
        @Json(name = "SERVER_ERROR") SERVER_ERROR("SERVER_ERROR");

        /**
         * Both encode's output and decode's comparison rely on toString returning value.
         */
        override fun toString(): String = value

        companion object {
                /**
                 * Any argument that is not an EventType, null included, gives null.
                 */
                fun encode(data: kotlin.Any?): kotlin.String? = (data as? EventType)?.let { return it.toString() }

                fun decode(data: kotlin.Any?): EventType? =
                        data?.let {
                                val normalizedInput = data.toString().lowercase()
                                EventType.values().firstOrNull {
                                        // Case is ignored, so "stay_updated" lowercases to match
                                        // STAY_UPDATED; an EventType argument matches itself, and
                                        // input matching no entry gives null.
                                        data == it || normalizedInput == it.toString().lowercase()
                                }
                        }
        }
}
