/*
 * Holds one user's booking limits, calendar data and existing stays for a home, and answers
 * calendar questions for booking: how many regular or peak stays a span uses, which holidays it
 * touches, which nights carry a cancel penalty and which cleaning options apply. The top-level
 * factory looks up the user's ownership by group ID and maps the restriction, availability and
 * validation configs into the constructor. When an editing stay is supplied, the class adjusts its
 * counts, restrictions, blocked windows and stay list so that the stay being edited is not counted
 * against itself. validator() hands the finished context to LimitedHomeBookingValidator.
 */
package com.calretix.ember.data.models.booking.limited_home

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.data.models.booking_availability_conf.NightsRestriction
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.expression_tree.ValidationExpression
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.data.models.home.Ownership
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.time.daysBetween
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.data.models.RestrictionsConf
import com.calretix.ember.data.models.getHolidayException
import com.calretix.ember.data.models.getMaxNightsBookable
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.home.getOwnershipByGroupID
import com.calretix.ember.extensions.time.toDays
import java.time.LocalDate

/**
 * Four constructor parameters have no val: staysAvailable, nightsRestrictions, unavailableWindows
 * and stays. Properties with the same names replace them, so members only ever see the versions
 * adjusted for the editing stay.
 */
class LimitedHomeBookingContext(
    staysAvailable: Int,
    nightsRestrictions: List<NightsRestriction>,
    unavailableWindows: List<UnavailableStayWindow>,
    stays: List<Stay>,

    val user: HomeUser,
    val ownership: Ownership,
    override val home: Home,
    val weeks: List<Week>,
    val lastMinuteBookingDayThreshold: Int,
    val holidayExceptionThreshold: Int,
    override val cancelPenaltyThreshold: Int,
    val nightsPerStay: Int,
    override val maxAnnualNights: Int,
    val maxNightsBookable: Int,
    override val editingStay: Stay? = null,
    val stayValidators: List<ValidationExpression>,
    val firstAvailableCheckIn: LocalDate,
    override val lastCheckoutAvailable: LocalDate,

    override val holidays: List<Holiday>,
    override val rentedNights: List<LocalDate>,
    override val peakSeasonAvailability: List<PeakSeason>,

    override val now: LocalDate = LocalDate.now()
) : CalendarBasedBookingContext {

    /**
     * The editing stay's stayCount is added back. For example, 2 remaining plus an edited stay
     * worth 1 gives 3, so saving the same stay again does not go over the limit.
     */
    override val staysAvailable = staysAvailable + (editingStay?.stayCount ?: 0)
    override val hasRestrictions: Boolean = true

    // When editing a stay, its counted nights are given back to every restriction it overlaps
    val nightsRestrictions = editingStay?.let { es ->
        nightsRestrictions.map { if (it.overlaps(es))  it.copy(maxNights = it.maxNights + es.nightsCounted) else it }
    } ?: nightsRestrictions

    // We effectively "ignore" any blocked windows that may pertain to the stay ID when editing
    val unavailableWindows = editingStay?.let { es ->
        unavailableWindows.filter { it.stayID != es.id }
    } ?: unavailableWindows

    /**
     * Each availability entry is paired with the home's peak season that has the same id. Entries
     * with no matching season are dropped, and so is every entry when the home's peakSeasons is
     * null.
     */
    override val peakSeasonContexts = peakSeasonAvailability.mapNotNull { psa ->
        home.peakSeasons?.firstOrNull { psa.id == it.id }?.let {
            LimitedHomeBookingPeakSeasonContext(
                user = user,
                ownership = ownership,
                meta = it,
                now = now,
                editingStay = editingStay,
                availability = psa
            )
        }
    }

    // Filter out our editing stay (if it exists), and any cancelled or unknown stays
    override val stays = stays.filter {
        // Removing the stay being edited keeps it from being treated as an existing, conflicting
        // stay.
        it.id != editingStay?.id &&
        it.status !in setOf(Status.CANCELLED, Status.UNKNOWN)
    }

    /**
     * The check is inclusive. With a threshold of 14, a date exactly 14 days after now is a
     * holiday exception.
     */
    fun isHolidayException(date: LocalDate) =
        now.daysBetween(date) <= holidayExceptionThreshold

    /**
     * This is ceiling division. With nightsPerStay 7, a 10-night span uses 1 + 1 = 2 stays and a
     * 14-night span uses 2. The last-minute check uses the span's end date, not its start.
     */
    override fun numStaysForRange(span: LocalDateSpan) =
        if (isLastMinuteStay(span.spanEnd)) {
            // Last minute stays don't use up any stays
            0
        } else {
            (span.nightCount / nightsPerStay) + if (span.nightCount % nightsPerStay > 0) 1 else 0
        }

    override fun numPeakStaysForRange(range: ClosedRange<LocalDate>) =
        numPeakStaysForRange(LocalDateSpan(range))

    /**
     * Only the first peak season context that overlaps the span is checked. The count includes its
     * spans that overlap the span, but not spans that only touch it, where the span starts on
     * their end or ends on their start.
     */
    override fun numPeakStaysForRange(span: LocalDateSpan) =
        peakSeasonContexts.firstOrNull { span.overlaps(it) }?.spans?.count {
            span.overlaps(it) && span.spanStart != it.end && span.spanEnd != it.start
        } ?: 0

    /**
     * The check is inclusive, like isHolidayException, but uses the last-minute threshold.
     */
    override fun isLastMinuteStay(date: LocalDate) =
        now.daysBetween(date) <= lastMinuteBookingDayThreshold

    override fun holidaysInRange(start: LocalDate, end: LocalDate) =
        holidaysInRange(start..end)

    /**
     * A holiday is skipped when the range starts on that holiday's end date. A check-in on a
     * holiday's last day therefore does not count that holiday.
     */
    private fun holidaysInRange(range: ClosedRange<LocalDate>) =
        holidays.filter {
            it.overlaps(range) && range.start != it.end
        }

    /**
     * A date is a drafted rental when some week marks it RENT but it is not yet in rentedNights.
     * In each week only the first night with that date is read.
     */
    override fun isDraftedRental(date: LocalDate) =
        (!rentedNights.contains(date) &&
        weeks.any { it.nights.firstOrNull { it.date == date }?.setting == Setting.RENT })

    override fun calculatePenaltyNights(checkIn: LocalDate, checkOut: LocalDate) =
        calculatePenaltyNights(LocalDateSpan(checkIn..checkOut))

    /**
     * Penalty nights exist only when editing. They are nights of the original stay that fall
     * before now plus cancelPenaltyThreshold and that the new span no longer covers. A null span
     * drops every such night, so all of them become penalties.
     */
    override fun calculatePenaltyNights(span: LocalDateSpan?): List<LocalDate> {
        val cancelPenaltyBound = now.plusDays(cancelPenaltyThreshold.toLong())
        val stayNights = span?.let { it.spanStart.datesBetween(it.spanEnd) } ?: emptyList()
        return editingStay?.let { es ->
            es.checkIn.datesBetween(es.checkOut).filter {
                // Nights before the penalty bound that the new span no longer covers
                it < cancelPenaltyBound && !stayNights.contains(it)
            }
        } ?: listOf()
    }

    /**
     * Self-clean options are kept only when the ownership enables self clean. All other types are
     * always offered.
     */
    override fun availableCleaningOptions() =
        home.cleaningOptions.filter {
            it.baseType != CleaningOption.Type.SELF_CLEAN || ownership.selfCleanEnabled
        }

    override fun validator() =
        LimitedHomeBookingValidator(this)
}

/**
 * Throws Error when the user has no groupID or the home has no ownership for that group. Missing
 * availability values become 0 or empty lists. firstAvailableCheckIn is one day after now. The
 * holiday exception and max nights values are derived from the home's total shares and the user's
 * share count.
 */
fun LimitedHomeBookingContext(
    now: LocalDate = LocalDate.now(),
    user: HomeUser,
    home: Home,
    stays: List<Stay> = emptyList(),
    weeks: List<Week> = emptyList(),
    editingStay: Stay? = null,
    restrictionsConfig: RestrictionsConf,
    availabilityConfig: BookingAvailabilityConf,
    validationConfig: ValidationConf,
): LimitedHomeBookingContext = (user.groupID?.let { home.getOwnershipByGroupID(groupID = it) } ?: throw Error(
    "Unable to get user ownership"
)).let { ownership ->
    LimitedHomeBookingContext(
        now = now,
        stays = stays,
        weeks = weeks,
        editingStay = editingStay,
        user = user,
        ownership = ownership,
        home = home,
        lastMinuteBookingDayThreshold = restrictionsConfig.lastMinuteThreshold,
        holidayExceptionThreshold = restrictionsConfig.getHolidayException(
            totalHomeShares = home.totalShares, totalUserShares = ownership.shares.size
        ),
        nightsPerStay = restrictionsConfig.stayLengthNights,
        maxAnnualNights = availabilityConfig.maxNights ?: 0,
        staysAvailable = availabilityConfig.staysAvailable ?: 0,
        nightsRestrictions = availabilityConfig.nightsRestrictions ?: emptyList(),
        unavailableWindows = availabilityConfig.unavailableStayWindows,
        firstAvailableCheckIn = now + 1.toDays(),
        maxNightsBookable = restrictionsConfig.getMaxNightsBookable(
            totalHomeShares = home.totalShares, totalUserShares = ownership.shares.size
        ),
        lastCheckoutAvailable = availabilityConfig.lastCheckoutAvailable,
        stayValidators = validationConfig.stay,
        holidays = availabilityConfig.holidays ?: emptyList(),
        cancelPenaltyThreshold = restrictionsConfig.cancelPenaltyThreshold,
        rentedNights = availabilityConfig.rentedNights ?: emptyList(),
        peakSeasonAvailability = availabilityConfig.peakSeasons ?: emptyList()
    )
}
