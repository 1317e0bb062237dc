/*
 * A date plus a counts flag; uncounted nights are skipped when splitting.
 */
package com.calretix.ember.data.models.stay

import java.time.LocalDate

data class PenaltyNight (
    val date: LocalDate,
    val counts: Boolean
)
