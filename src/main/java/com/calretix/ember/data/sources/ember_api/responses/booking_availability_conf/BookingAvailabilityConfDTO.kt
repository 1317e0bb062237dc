/*
 * Carries booking availability settings with dates kept as strings; every field except
 * last_checkout_available is nullable and may arrive as null.
 */
package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

data class BookingAvailabilityConfDTO(
    val holidays: List<HolidayDTO>?,
    val last_checkout_available: String,
    val max_nights: Int?,
    val nights_restrictions: List<NightsRestrictionDTO>?,
    val stays_available: Int?,
    val unvailable_stay_windows: List<UnavailableStayWindowDTO>?,
    val peak_seasons: List<PeakSeasonDTO>?,
    val rented_nights: List<String>?,
)
