/*
 * Pairs a maxNights limit with the closed range start..end, which also forms its LocalDateSpan.
 */
package com.calretix.ember.data.models.booking_availability_conf

import com.calretix.ember.common.LocalDateSpan
import java.time.LocalDate

data class NightsRestriction(
    val maxNights: Int,
    val start: LocalDate,
    val end: LocalDate,
) : LocalDateSpan(start..end)
