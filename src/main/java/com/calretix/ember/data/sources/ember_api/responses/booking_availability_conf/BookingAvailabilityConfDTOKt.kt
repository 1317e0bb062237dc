package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.extensions.string.toDate

/**
 * Null lists stay null in the model, except unvailable_stay_windows, which becomes an empty list.
 */
fun BookingAvailabilityConfDTO.toBookingAvailabilityConf(): BookingAvailabilityConf {
    // Nullable counts such as max_nights and stays_available pass through unchanged, null
    // included.
    return BookingAvailabilityConf(
        holidays = holidays?.map { it.toHoliday() },
        last_checkout_available = last_checkout_available.toDate(),
        max_nights = max_nights,
        nights_restrictions = nights_restrictions?.map { it.toNightsRestriction() },
        stays_available = stays_available,
        unvailable_stay_windows = unvailable_stay_windows?.map { it.toUnavailableStayWindow() } ?: emptyList(),
        peak_seasons = peak_seasons?.map { it.toPeakSeason() },
        rented_nights = rented_nights?.map { it.toDate() }
    )
}
