/*
 * Converts the availability DTO into its model by parsing date strings with toDate and mapping
 * each nested list through its own converter.
 */
package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.extensions.string.toDate

fun BookingAvailabilityConfDTO.toBookingAvailabilityConf(): BookingAvailabilityConf {
    // Null lists stay null, except unavailable stay windows, which become an empty list so the
    // model always receives a non-null list there.
    return BookingAvailabilityConf(
        holidays = holidays?.map { it.toHoliday() },
        lastCheckoutAvailable = last_checkout_available.toDate(),
        maxNights = max_nights,
        nightsRestrictions = nights_restrictions?.map { it.toNightsRestriction() },
        staysAvailable = stays_available,
        unavailableStayWindows = unvailable_stay_windows?.map { it.toUnavailableStayWindow() } ?: emptyList(),
        peakSeasons = peak_seasons?.map { it.toPeakSeason() },
        rentedNights = rented_nights?.map { it.toDate() }
    )
}
