/*
 * Supplies the booking rules for a managed home. The secondary constructor turns a
 * BookingAvailabilityConf and the raw stay list into the primary constructor's arguments. It drops
 * the stay being edited from both the stays and the unavailable windows, so that stay does not
 * block its own dates. Ownership is resolved while the object is built, and an Error is thrown
 * when none is found. Penalty, holiday, peak-season and quota members return fixed values, and
 * validator() hands this context to ManagedHomeBookingValidator.
 */
package com.calretix.ember.data.models.booking.managed_home

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingPeakSeasonContext
import com.calretix.ember.data.models.booking.validator.BookingValidator
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.data.models.home.Ownership
import com.calretix.ember.data.models.home.getOwnershipByGroupID
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

class ManagedHomeBookingContext(
    override val editingStay: Stay?,
    override val home: Home,
    override val lastCheckoutAvailable: LocalDate,
    override val now: LocalDate,
    val user: HomeUser,
    override val rentedNights: List<LocalDate>,
    override val stays: List<Stay>,
    val unavailableWindows: List<UnavailableStayWindow>
): CalendarBasedBookingContext {
    /**
     * A missing rentedNights becomes an empty list. Windows are matched by stayID, so only a
     * window whose stayID equals the edited stay's ID is removed, and windows of other stays
     * remain.
     */
    constructor(
        now: LocalDate = LocalDate.now(),
        home: Home,
        editingStay: Stay? = null,
        availabilityConfig: BookingAvailabilityConf,
        user: HomeUser,
        stays: List<Stay>
    ): this(
        editingStay,
        home,
        availabilityConfig.lastCheckoutAvailable,
        now,
        user,
        availabilityConfig.rentedNights ?: listOf(),
        // The stay being edited and cancelled/unknown stays don't block the calendar
        stays.filter { it.id != editingStay?.id && it.status !in setOf(Status.CANCELLED, Status.UNKNOWN) },
        availabilityConfig.unavailableStayWindows.let { windows ->
            val editingStay = editingStay
            if (editingStay != null) {
                windows.filter { it.stayID != editingStay.id }
            } else {
                windows
            }
        }
    )

    /**
     * These fixed values give managed homes no cancel-penalty threshold, holidays, peak seasons,
     * annual night cap or limit on the number of stays.
     */
    override val cancelPenaltyThreshold: Nothing? = null
    override val hasRestrictions: Boolean = false
    override val holidays: List<Holiday> = listOf()
    override val maxAnnualNights: Int? = null
    override val peakSeasonAvailability: List<PeakSeason> = listOf()
    override val peakSeasonContexts: List<LimitedHomeBookingPeakSeasonContext> = listOf()
    override val staysAvailable: Int? = null

    /**
     * ManagedHomeCheckInValidator rejects any check-in earlier than this date and reports it
     * through invalidCheckInAfter.
     */
    val firstAvailableCheckIn: LocalDate = now + 1.toDays()

    /**
     * This runs during construction. If groupID is null, the run block is skipped, the result is
     * null, and the Error stops the context from being created.
     */
    val ownership: Ownership = user.groupID?.run {
        home.getOwnershipByGroupID(this)
    } ?: throw Error("Unable to get user ownership")

    override fun availableCleaningOptions(): List<CleaningOption> {
        return home.cleaningOptions.filter {
            // Self-clean (and its variants) is offered only when the ownership enables it. Other
            // cleaning types are always kept.
            it.baseType != CleaningOption.Type.SELF_CLEAN || ownership.selfCleanEnabled
        }
    }

    /**
     * Both penalty overloads return an empty list for any input, so no night is ever counted as a
     * penalty.
     */
    override fun calculatePenaltyNights(checkIn: LocalDate, checkOut: LocalDate): List<LocalDate> {
        return emptyList()
    }

    override fun calculatePenaltyNights(span: LocalDateSpan?): List<LocalDate> {
        return emptyList()
    }

    override fun holidaysInRange(start: LocalDate, end: LocalDate): List<Holiday> {
        return listOf()
    }

    override fun isDraftedRental(date: LocalDate): Boolean {
        return false
    }

    override fun isLastMinuteStay(date: LocalDate): Boolean {
        return false
    }

    override fun numPeakStaysForRange(span: LocalDateSpan): Int {
        return 0
    }

    /**
     * Returns 1 for every span, while the peak-stay count above always returns 0.
     */
    override fun numStaysForRange(span: LocalDateSpan): Int {
        return 1
    }

    /**
     * Each call builds a new validator, which creates its own ResultCacher instances.
     */
    override fun validator(): BookingValidator {
        return ManagedHomeBookingValidator(this)
    }
}
