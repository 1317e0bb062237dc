/*
 * Holds eight integer limits in an immutable data class; no field is range-checked or defaulted.
 */
package com.calretix.ember.data.models.restrictions_conf

data class OwnershipRestrictionsConf (
    val nightsPerStay: Int,
    val lastMinuteThreshold: Int,
    val changePenaltyNightsThreshold: Int,
    val maxNightsPerYear: Int,
    val maxNightsBookable: Int,
    val maxStays: Int,
    val maxStaysPerBooking: Int,
    val holidayExceptionDayThreshold: Int,
)
