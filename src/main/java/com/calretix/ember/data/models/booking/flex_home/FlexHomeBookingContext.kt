/*
 * Holds one flex home booking attempt as the closed date span start..end, along with its check-in
 * and check-out limits and the availability data that applies to it. The secondary constructors
 * build the limits from a BookingAvailabilityConf, and the Home and Week variants work out the
 * checking meta or the span first. During construction, rented nights are cut down to the days
 * inside the span. Unavailable windows are cut down to those that overlap the span, minus the stay
 * being edited, and FLEX_OTHER windows are clipped at the span's edges. The check-in validator
 * reads these fields.
 */
package com.calretix.ember.data.models.booking.flex_home

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.CheckingMeta
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.extensions.time.daysBetween
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

/**
 * An object with all relevant details for the given booking attempt (flex homes).
 * Check-in to check-out range should be designated by [start] -> [endInclusive], so
 * when calculating number of days, please use `daysBetween(start, end)` rather than `(end - start).days`.
 */
class FlexHomeBookingContext(
    val now: LocalDate = LocalDate.now(),

    val start: LocalDate,

    val end: LocalDate,

    val checkingMeta: CheckingMeta,

    val firstAvailableCheckIn: LocalDate,

    val lastAvailableCheckOut: LocalDate,

    val editingStayID: String? = null,

    rentedNights: List<LocalDate>,

    unavailableWindows: List<UnavailableStayWindow>
): LocalDateSpan(start..end) {

    /**
     * Check-in opens the day after now, so today is never a valid check-in. A null rentedNights
     * list becomes empty.
     */
    constructor(
        now: LocalDate = LocalDate.now(),
        start: LocalDate, end: LocalDate,
        checkingMeta: CheckingMeta,
        availabilityConfig: BookingAvailabilityConf,
        editingStayID: String? = null
    ) : this(
        now,
        start, end,
        checkingMeta,
        firstAvailableCheckIn = now.plus(1.toDays()),
        lastAvailableCheckOut = availabilityConfig.lastCheckoutAvailable,
        editingStayID,
        rentedNights = availabilityConfig.rentedNights ?: listOf(),
        unavailableWindows = availabilityConfig.unavailableStayWindows
    )

    /**
     * Takes its checking meta from the home and otherwise delegates unchanged.
     */
    constructor(
        now: LocalDate = LocalDate.now(),
        start: LocalDate, end: LocalDate,
        home: Home,
        availabilityConfig: BookingAvailabilityConf,
        editingStayID: String? = null
    ) : this(
        now,
        start, end,
        home.checkingMeta,
        availabilityConfig,
        editingStayID
    )

    /**
     * The span runs from the earliest week start to the latest week end, whatever order the weeks
     * come in.
     */
    constructor(
        now: LocalDate = LocalDate.now(),
        home: Home,
        weeks: List<Week>,
        availabilityConfig: BookingAvailabilityConf,
        editingStayID: String? = null
    ) : this(
        now,
        weeks.map { it.start }.min(),
        weeks.map { it.end }.max(),
        home.checkingMeta,
        availabilityConfig,
        editingStayID
    )

    /**
     * The days of the selection range that will be included in the rental check.
     */
    val rentedNights: List<LocalDate> = rentedNights.filter { contains(it) }

    /**
     * The windows of the selection range that conflict with [availabilityConfig] (if any).
     */
    val unavailableWindows: List<UnavailableStayWindow> = unavailableWindows
        .filter { it.overlaps(this) }
        .filter { if (editingStayID == null) true else it.stayID != editingStayID }
        .flatMap {
            // Only FLEX_OTHER windows are reshaped; all other types pass through whole. After this
            // step, any piece without at least one full day between its start and end is dropped.
            when (it.type) {
                UnavailableStayWindow.Type.FLEX_OTHER -> {
                    // A FLEX_OTHER window that lies within the span matches no branch and yields
                    // nothing.
                    when {
                        // For span 5..10 and window 1..20, this yields two pieces: 5..20 (start
                        // moved to the span start) and 1..10 (end moved to the span end).
                        it.start < this.start && it.end > this.end ->
                            listOf(it.copy(start = this.start), it.copy(end = this.end))
                        // For span 5..10 and window 7..12, this yields only the piece past the
                        // span, 10..12.
                        it.start >= this.start && it.end > this.end ->
                            listOf(it.copy(end = it.end, start = this.end))
                        // For span 5..10 and window 2..8, this yields only the piece before the
                        // span, 2..5.
                        it.end <= this.end && it.start < this.start ->
                            listOf(it.copy(end = this.start))
                        else -> listOf()
                    }
                }
                else -> listOf(it)
            }
        }
        .filter { it.start < it.end && it.start.daysBetween(it.end) > 0 }
}
