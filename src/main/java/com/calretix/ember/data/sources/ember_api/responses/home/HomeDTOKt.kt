/*
 * Converts a home API response into the Home model, replacing each absent field with a fallback
 * instead of failing: empty strings and lists for text and collections, -1 for counts and area,
 * and the default check-in and check-out times when parseTOD cannot read the server's time string.
 * Wifi, flex meta, peak seasons, pets allowed and coordinates stay nullable.
 */
package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.DEFAULT_CHECK_IN_TIME_OF_DAY
import com.calretix.ember.data.models.home.DEFAULT_CHECK_OUT_TIME_OF_DAY
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.home.TimeOfDay
import com.calretix.ember.extensions.time.zoneIdOfOrNull
import com.calretix.ember.extensions.time.zoneIdOfSecondsOrNull

import java.time.ZoneOffset

fun HomeDTO.toHome(): Home {
    // The time zone tries the zone name first, then the offset in seconds, then UTC. Cleaning
    // options use mapNotNull, so entries that fail to convert are dropped quietly, while users,
    // ownership and instructions map every entry. The value -1 marks unknown shares, rooms and
    // square feet, so callers must not read it as a real count.
    return Home(
        id = _id,
        homeType = when (home_type) {
            // Only codes 2 and 3 are recognised; any other value, such as 0 or 1, maps to LIMITED.
            2 -> HomeType.FLEX
            3 -> HomeType.MANAGED
            else -> HomeType.LIMITED
        },
        name = name ?: "",
        address1 = address_street_1 ?: "",
        address2 = address_street_2 ?: "",
        city = address_city ?: "",
        state = address_state ?: "",
        postalCode = address_postal ?: "",
        country = address_country ?: "",
        primaryImage = primary_image ?: "",
        images = images ?: emptyList(),
        cleaningOptions = cleaning_options
            ?.mapNotNull { it.toCleaningOptionOrNull() }
            ?: emptyList(),
        timeZoneId = zoneIdOfOrNull(timezone)
            ?: zoneIdOfSecondsOrNull(tz_offset_seconds)
            ?: ZoneOffset.UTC,
        concierge = concierge.toConcierge(),
        totalShares = shares ?: -1,
        users = users?.map { it.toHomeUser() } ?: emptyList(),
        ownership = ownership?.map { it.toOwnership() } ?: emptyList(),
        bedrooms = bedrooms ?: -1,
        fullBaths = full_baths ?: -1,
        halfBaths = half_baths ?: -1,
        squareFeet = square_feet ?: -1.0,
        doorInstructions = door_instructions?.map { it.toInstruction() } ?: emptyList(),
        lockerInstructions = locker_instructions?.map { it.toInstruction() } ?: emptyList(),
        parkingDetails = parking ?: emptyList(),
        petsAllowed = pets_allowed,
        petPolicyDetails = pet_policy ?: emptyList(),
        wifiDetails = wifi?.toWifi(),
        latitude = latitude,
        longitude = longitude,
        peakSeasons = peak_seasons?.map { it.toPeakSeason() },
        checkInTimeOfDay = parseTOD(check_in) ?: DEFAULT_CHECK_IN_TIME_OF_DAY,
        checkOutTimeOfDay = parseTOD(check_out) ?: DEFAULT_CHECK_OUT_TIME_OF_DAY,
        flexMeta = flex?.toFlexMeta(),
        activeFlexDraftYears = active_drafts ?: emptyList(),
        completedFlexDraftYears = completed_drafts ?: emptyList(),
    )
}

// Parses "hh:mm:ss"; returns null unless there are exactly three parts.
private fun parseTOD(str: String?): TimeOfDay? {
    if (str == null) return null
    // For "16:00:00" the split gives three parts and the result is TimeOfDay(16, 0, 0); "16:00"
    // gives two parts and returns null.
    val parts = str.split(":")
    if (parts.size != 3) return null
    // Any part that is not a number, such as "4pm", returns null, so the caller falls back to its
    // default.
    val hour = parts[0].toIntOrNull() ?: return null
    val min = parts[1].toIntOrNull() ?: return null
    val sec = parts[2].toIntOrNull() ?: return null
    return TimeOfDay(hour, min, sec)
}
