/*
 * Groups booking restriction settings as read-only nested integer-keyed maps plus three integer
 * thresholds.
 */
package com.calretix.ember.data.models

/**
 * As a data class, equality compares every map by content.
 */
data class RestrictionsConf(
    val maxNightsPerYear: Map<Int, Map<Int, Int>>,
    val maxNightsBookable: Map<Int, Map<Int, Int>>,
    val maxStays: Map<Int, Map<Int, Int>>,
    val maxStaysPerBooking: Map<Int, Map<Int, Int>>,
    val holidayExceptions: Map<Int, Map<Int, Int>>,
    val holidayRestrictions: Map<Int, Map<Int, HolidayRestriction>>,
    val stayLengthNights: Int,
    val cancelPenaltyThreshold: Int,
    val lastMinuteThreshold: Int
)
