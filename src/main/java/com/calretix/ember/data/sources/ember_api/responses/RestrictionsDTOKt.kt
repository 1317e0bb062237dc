/*
 * Converts restriction payloads from the API into domain models. toRestrictions passes each nested
 * string-keyed map through toRestrictionConfMap, which parses both key levels with toInt and
 * transforms every leaf. Holiday restriction leaves go through toHolidayRestriction, and the other
 * maps keep their values as they are. A non-numeric key makes toInt throw, which fails the whole
 * conversion.
 */
package com.calretix.ember.data.sources.ember_api.responses

import com.calretix.ember.data.models.HolidayRestriction
import com.calretix.ember.data.models.RestrictionsConf

/**
 * Translates the raw string-keyed wire shapes into the typed [RestrictionsConf] domain shape.
 * Both key levels are parsed to [Int] and each leaf value is passed through [dataTransformer].
 */
fun <DTOT, T> Map<String, Map<String, DTOT>>.toRestrictionConfMap(dataTransformer: (DTOT) -> T): Map<Int, Map<Int, T>> =
    entries
        .associate { (strKeyA, intKeyMapB) -> strKeyA.toInt() to intKeyMapB }
        .mapValues { (_, intKeyMapB) ->
            intKeyMapB
                .mapKeys { it.key.toInt() }
                .mapValues { dataTransformer(it.value) }
        }

/**
 * Copies the four fields one to one, with no defaults or checks.
 */
fun HolidayRestrictionDTO.toHolidayRestriction(): HolidayRestriction =
    HolidayRestriction(
        maxHold = max_hold,
        maxCalendar = max_calendar,
        extra = extra,
        within12 = within_12,
    )

/**
 * Keys that parse to the same number, such as "1" and "01", collapse to one entry, and the later
 * one is kept; for example, {"1": {"7": 5}} becomes {1: {7: 5}}.
 */
fun RestrictionsDTO.toRestrictions(): RestrictionsConf =
    RestrictionsConf(
        maxNightsPerYear = max_nights_per_year.toRestrictionConfMap { it },
        maxNightsBookable = max_nights_bookable.toRestrictionConfMap { it },
        maxStays = max_stays.toRestrictionConfMap { it },
        maxStaysPerBooking = max_stays_per_booking.toRestrictionConfMap { it },
        holidayExceptions = holiday_exceptions.toRestrictionConfMap { it },
        holidayRestrictions = holiday_restrictions.toRestrictionConfMap { it.toHolidayRestriction() },
        stayLengthNights = stay_length_nights,
        cancelPenaltyThreshold = change_penalty_nights,
        lastMinuteThreshold = last_minute_threshold,
    )
