/*
 * Groups nights into segments and stay ranges, and maps those ranges back onto nights.
 * splitIntoSegments cuts date-sorted nights into runs, and splitIntoStays keeps the STAY runs as
 * check-in/check-out ranges. The ByStayID getters turn those ranges into option maps keyed by
 * stay, which splitIntoSegments accepts again, and update reapplies ranges onto nights.
 */
@file:JvmName("SegmentKt")

package com.calretix.ember.data.models.flex.week.night

import com.calretix.ember.data.models.home.CleaningOption
import java.time.LocalDate

/**
 * Segments lacking a stay ID or cleaning option are dropped; when two segments share a stay ID,
 * toMap keeps the later one's value.
 */
val List<StaySegment>.cleaningOptionsByStayID: Map<String, CleaningOption.Type>
    get() = this.mapNotNull { segment ->
        val id = segment.stayID
        val opt = segment.cleanOpt
        if (id != null && opt != null) id to opt else null
    }.toMap()

val List<StaySegment>.petsIncludedByStayID: Map<String, Boolean>
    get() = this.mapNotNull { segment ->
        val id = segment.stayID ?: return@mapNotNull null
        id to segment.petsIncluded
    }.toMap()

/**
 * Check-out is the day after the latest night, e.g. nights on the 3rd to 5th give (3rd, 6th); a
 * gap between nights is not detected, and an empty list gives null.
 */
val List<Night>.checkInCheckOut: Pair<LocalDate, LocalDate>?
    get() = this.sortedBy { it.date }.let { sorted ->
        val first = sorted.firstOrNull() ?: return@let null
        val last = sorted.lastOrNull() ?: first
        first.date to last.date.plusDays(1)
    }

/**
 * A night outside every range keeps its stay only when that stay is absent from the list, so stays
 * not passed in are preserved, while listed stays that shrank release their old nights to RENT.
 */
fun List<Night>.update(stays: List<StaySegment>): List<Night> {
    return this.map { night ->
        val matchingSegment = stays.firstOrNull { segment ->
            night.date >= segment.checkIn && night.date < segment.checkOut
        }
        if (matchingSegment != null) {
            night.copy(setting = Setting.STAY, stayID = matchingSegment.stayID)
        } else if (night.stayID == null) {
            night.copy(setting = Setting.RENT, stayID = null)
        } else if (stays.any { it.stayID == night.stayID }) {
            night.copy(setting = Setting.RENT, stayID = null)
        } else {
            night
        }
    }
}

fun List<Night>.splitIntoSegments(
    petsIncluded: Map<String, Boolean> = emptyMap(),
    cleaningOptions: Map<String, CleaningOption.Type> = emptyMap()
): List<Segment> {
    val segments = mutableListOf<MutableList<Night>>()

    // Create segments by splitting consecutive runs by setting and stayID
    for (night in this.sortedBy { it.date }) {
        val lastSegment = segments.lastOrNull()
        val lastNight = lastSegment?.lastOrNull()

        // A night joins the current run only when setting and stay match and its date follows
        // directly, so nights 1, 2 and 4 of one stay form two runs.
        if (lastSegment != null &&
            lastNight != null &&
            lastNight.setting == night.setting &&
            lastNight.stayID == night.stayID &&
            lastNight.date.plusDays(1) == night.date) {
            // Same segment
            lastSegment.add(night)
        } else {
            // New segment
            segments.add(mutableListOf(night))
        }
    }

    // Convert to Segment objects
    return segments.mapNotNull { nightList ->
        val setting = nightList.setting ?: return@mapNotNull null
        // Runs whose nights yield no combined setting are skipped; missing pet flags default to
        // false, and the cleaning option is looked up by the run's stay ID.
        Segment(
            setting = setting,
            cleanOpt = cleaningOptions[nightList.stayID],
            petsIncluded = petsIncluded[nightList.stayID] ?: false,
            nights = nightList
        )
    }
}

fun List<Night>.splitIntoStays(
    petsIncluded: Map<String, Boolean> = emptyMap(),
    cleaningOptions: Map<String, CleaningOption.Type> = emptyMap()
): List<StaySegment> {
    val segments = this.splitIntoSegments(petsIncluded, cleaningOptions)
    return segments.mapNotNull { segment ->
        if (segment.setting != Setting.STAY) return@mapNotNull null
        // Each STAY run becomes its own range, so a stay split by a gap yields two ranges with the
        // same ID.
        val (checkIn, checkOut) = segment.nights.checkInCheckOut ?: return@mapNotNull null
        StaySegment(
            checkIn = checkIn,
            checkOut = checkOut,
            stayID = segment.stayID,
            cleanOpt = segment.cleanOpt,
            petsIncluded = segment.petsIncluded ?: false
        )
    }
}
