package com.calretix.ember.data.models.booking.limited_home

import com.calretix.ember.data.models.RestrictionsConf
import com.calretix.ember.data.models.getHolidayException
import com.calretix.ember.data.models.getMaxNightsBookable
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.getOwnershipByGroupID
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.time.toDays

import java.time.LocalDate

/**
 * Builds the context from the home's ownership for the user's group, and throws Error if the user
 * has no groupID or the home has no ownership for it. Missing availability values become 0 or an
 * empty list, so an absent maxNights or staysAvailable allows no nights or stays. Holiday cutoff
 * and max bookable nights depend on the user's share count against the home's total shares. The
 * latest start time is always the day after now.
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
        lastMinuteThreshold = restrictionsConfig.lastMinuteThreshold,
        holidayCutoff = restrictionsConfig.getHolidayException(
            homeShares = home.totalShares, userShares = ownership.shares.size
        ),
        stayLengthNights = restrictionsConfig.stayLengthNights,
        defaultTotalAnnualNightCapacity = availabilityConfig.maxNights ?: 0,
        totalStaysAllowance = availabilityConfig.staysAvailable ?: 0,
        nightRestrictions = availabilityConfig.nightsRestrictions ?: emptyList(),
        unavailableStayWindows = availabilityConfig.unavailableStayWindows,
        latestStartTime = now + 1.toDays(),
        maxNightsBookable = restrictionsConfig.getMaxNightsBookable(
            homeShares = home.totalShares, userShares = ownership.shares.size
        ),
        lastCheckoutAvailable = availabilityConfig.lastCheckoutAvailable,
        stayValidations = validationConfig.stay,
        holidays = availabilityConfig.holidays ?: emptyList(),
        cancelPenaltyThreshold = restrictionsConfig.cancelPenaltyThreshold,
        rentedNights = availabilityConfig.rentedNights ?: emptyList(),
        peakSeasons = availabilityConfig.peakSeasons ?: emptyList()
    )
}
