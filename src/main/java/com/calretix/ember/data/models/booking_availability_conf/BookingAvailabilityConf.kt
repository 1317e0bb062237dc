/*
 * Bundles booking availability settings; only lastCheckoutAvailable and unavailableStayWindows are
 * required, and every other setting may be null.
 */
package com.calretix.ember.data.models.booking_availability_conf

import java.time.LocalDate

data class BookingAvailabilityConf(
    val holidays: List<Holiday>?,
    val lastCheckoutAvailable: LocalDate,
    val maxNights: Int?,
    val nightsRestrictions: List<NightsRestriction>?,
    val staysAvailable: Int?,
    val unavailableStayWindows: List<UnavailableStayWindow>,
    val peakSeasons: List<PeakSeason>?,
    val rentedNights: List<LocalDate>?,
)
