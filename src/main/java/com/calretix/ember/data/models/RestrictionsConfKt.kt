/*
 * Resolves share-dependent booking limits from a RestrictionsConf. Each limit is a two-level map
 * keyed by the home's share count, then the user's. The getters turn a missing entry into 0, and
 * toOwnershipRestrictionsConf combines those resolved limits with the conf's unkeyed fields into
 * one OwnershipRestrictionsConf.
 */
package com.calretix.ember.data.models

import com.calretix.ember.data.models.restrictions_conf.OwnershipRestrictionsConf

typealias HolidayExceptions = Int

typealias MaxNightsBookable = Int

typealias MaxNightsPerYear = Int

typealias MaxStays = Int

typealias MaxStaysPerBooking = Int

// Looks up a value keyed first by the home's total shares, then by the user's total shares.
fun <T> Map<Int, Map<Int, T>>.getData(totalHomeShares: Int, totalUserShares: Int): T? {
    // Returns null when either share count has no entry, for example when key 8 exists for the
    // home but has no key 3 for the user.
    return this[totalHomeShares]?.get(totalUserShares)
}

fun RestrictionsConf.getHolidayException(totalHomeShares: Int, totalUserShares: Int): Int {
    // A missing entry yields 0, the same value as a configured zero.
    return holidayExceptions.getData(totalHomeShares, totalUserShares) ?: 0
}

fun RestrictionsConf.getMaxNightsBookable(totalHomeShares: Int, totalUserShares: Int): Int {
    return maxNightsBookable.getData(totalHomeShares, totalUserShares) ?: 0
}

fun RestrictionsConf.getMaxNightsPerYear(totalHomeShares: Int, totalUserShares: Int): Int {
    return maxNightsPerYear.getData(totalHomeShares, totalUserShares) ?: 0
}

fun RestrictionsConf.getMaxStays(totalHomeShares: Int, totalUserShares: Int): Int {
    return maxStays.getData(totalHomeShares, totalUserShares) ?: 0
}

fun RestrictionsConf.getMaxStaysPerBooking(totalHomeShares: Int, totalUserShares: Int): Int {
    return maxStaysPerBooking.getData(totalHomeShares, totalUserShares) ?: 0
}

/**
 * Takes user shares before home shares, the reverse of the getters' order, so each getter call
 * below passes the arguments swapped back.
 */
fun RestrictionsConf.toOwnershipRestrictionsConf(totalUserShares: Int, totalHomeShares: Int): OwnershipRestrictionsConf {
    return OwnershipRestrictionsConf(
        nightsPerStay = stayLengthNights,
        lastMinuteThreshold = lastMinuteThreshold,
        changePenaltyNightsThreshold = cancelPenaltyThreshold,
        maxNightsPerYear = this.getMaxNightsPerYear(totalHomeShares, totalUserShares),
        maxNightsBookable = this.getMaxNightsBookable(totalHomeShares, totalUserShares),
        maxStays = this.getMaxStays(totalHomeShares, totalUserShares),
        maxStaysPerBooking = this.getMaxStaysPerBooking(totalHomeShares, totalUserShares),
        holidayExceptionDayThreshold = this.getHolidayException(totalHomeShares, totalUserShares),
    )
}
