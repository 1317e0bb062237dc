/*
 * Factory helpers that build booking-availability objects with ready-made values, so callers
 * override only the fields a case needs. Nested data such as the window message and the
 * peak-season learn-more text is assembled here from flat parameters. There is no shared state,
 * and the functions can be called in any order.
 */
@file:JvmName("Booking_availability_configKt")

package com.calretix.ember.debug

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.data.models.booking_availability_conf.NightsRestriction
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import java.time.LocalDate

/**
 * Every list defaults to empty, so there are no holidays, restrictions, windows, peak seasons or
 * rented nights unless supplied. The scalar defaults are 14 max nights and 6 stays available.
 * lastCheckoutAvailable is computed on each call as two years after the current system date, so
 * results depend on when the function runs.
 */
fun createMockBookingAvailabilityConf(
    holidays: List<Holiday> = listOf(),
    lastCheckoutAvailable: LocalDate = LocalDate.now().plusYears(2),
    maxNights: Int = 14,
    nightsRestrictions: List<NightsRestriction> = listOf(),
    staysAvailable: Int = 6,
    unavailableStayWindows: List<UnavailableStayWindow> = listOf(),
    peakSeasons: List<PeakSeason> = listOf(),
    rentedNights: List<LocalDate> = listOf()
) = BookingAvailabilityConf(
    holidays = holidays,
    lastCheckoutAvailable = lastCheckoutAvailable,
    maxNights = maxNights,
    nightsRestrictions = nightsRestrictions,
    staysAvailable = staysAvailable,
    unavailableStayWindows = unavailableStayWindows,
    peakSeasons = peakSeasons,
    rentedNights = rentedNights
)

/**
 * start and end have no defaults, so every caller must give them, and they are passed through
 * unchanged. title, body and learnMore are folded into a nested UnavailableStayWindow.Message. The
 * type defaults to BOOKED_OTHER and stayID to null.
 */
fun createMockUnavailableWindow(
    type: UnavailableStayWindow.Type = UnavailableStayWindow.Type.BOOKED_OTHER,
    start: LocalDate,
    end: LocalDate,
    title: String = "Unavailable window title",
    body: String = "Unavailable window body",
    learnMore: String? = null,
    stayID: String? = null
) = UnavailableStayWindow(
    type = type,
    message = UnavailableStayWindow.Message(
        title = title,
        body = body,
        learnMore = learnMore
    ),
    start = start,
    end = end,
    stayID = stayID
)

/**
 * Only start and end are required. The id, name, description and a LearnMoreInfo holding one
 * description plus three notes all come prefilled, and spans defaults to empty, so a season built
 * without spans carries no span data.
 */
fun createMockPeakSeason(
    id: String = "season-1",
    name: String = "Summer peak season",
    desc: String = "Peak season is 8 weeks (peak weeks start & end on Tuesdays). Each owner gets a week, but you don’t have to book all 7 nights.",
    learnMore: PeakSeason.LearnMoreInfo = PeakSeason.LearnMoreInfo(
        desc = "Summer peak season starts on the 1st Tuesday of June and lasts 8 weeks. You may hold one peak stay per share per year.",
        notes = listOf(
            "Peak weeks start and end on Tuesdays. Peak weeks/nights have a blue background. You are not required to book all nights within the week, but you cannot extend your stay into another peak week.",
            "Checking in and/or staying over any of the blue peak nights will count as your peak stay.",
            "Available nights within a peak week will not have a blue background. They can be added to an adjacenet peak week stay or booked as a separate stay by any of the owners."
        )
    ),
    start: LocalDate,
    end: LocalDate,
    spans: List<PeakSeason.Span> = listOf()
) = PeakSeason(
    id = id,
    name = name,
    desc = desc,
    learnMore = learnMore,
    start = start,
    end = end,
    spans = spans
)
