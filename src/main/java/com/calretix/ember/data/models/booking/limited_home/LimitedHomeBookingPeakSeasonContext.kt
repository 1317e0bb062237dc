/*
 * Combines a home peak-season definition, its availability window, the user's ownership and an
 * optional stay being edited into one date span for limited-home booking. It counts the user's
 * group's booked stays, leaving out the edited stay. It exposes only open spans, after first
 * freeing the edited stay's nights so that stay can be rebooked.
 */
package com.calretix.ember.data.models.booking.limited_home

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.data.models.home.Ownership
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.time.toDays

import java.time.LocalDate

import com.calretix.ember.data.models.home.PeakSeason as HomePeakSeason

class LimitedHomeBookingPeakSeasonContext(
    user: HomeUser,
    ownership: Ownership,
    meta: HomePeakSeason,
    now: LocalDate = LocalDate.now(),
    editingStay: Stay? = null,
    val availability: PeakSeason,
) : LocalDateSpan(availability.start..availability.end) {
    val id = meta.id
    val name = meta.name
    /**
     * The allowance scales with shares held, e.g. 2 stays per share with 3 shares gives 6.
     */
    val peakStayAllowance = meta.maxStaysPerShare * ownership.shares.size
    val nightsReleaseWindow = meta.nightsReleaseWindow
    /**
     * The window is converted with toDays and added to now; spans must end after this day to stay
     * offerable.
     */
    private val nightsReleaseDay = now + meta.nightsReleaseWindow.toDays()
    val peakStayCount = availability.spans.count {
        it.isBooked && (it.groupID == user.groupID) && (it.stayID != editingStay?.id)
    }
    val spans = availability.spans.map { span -> // Free the editing stay's nights in overlapping spans
        if (editingStay != null && editingStay overlaps span) span.copy(
            isBooked = if (editingStay.id == span.stayID) false else span.isBooked,
            peakNights = span.peakNights?.let { nights -> nights - editingStay },
            bonusNights = span.bonusNights?.let { nights -> nights - editingStay },
            stayID = if (editingStay.id == span.stayID) null else span.stayID,
            groupID = if (editingStay.id == span.stayID) null else span.groupID,
        ) else span
    }.filter {
        // Filtering runs after the mapping, so a span freed from the edited stay can pass as
        // unbooked.
        !it.isBooked && it.end > nightsReleaseDay
    }
}
