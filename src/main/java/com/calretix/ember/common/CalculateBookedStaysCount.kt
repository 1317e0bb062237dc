/*
 * Counts booked stays that have not ended yet, giving each stay the weight of its stayCount.
 */
package com.calretix.ember.common

import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import java.time.LocalDate

  fun calculateBookedStaysCount(stays: List<Stay>, now: LocalDate = LocalDate.now()): Int {
    return stays.sumOf { stay ->
        when (stay.status) {
          Status.CANCELLED, Status.CHECKED_OUT -> 0
          else -> when (stay.checkOut >= now) {
            // A checkOut of today still counts, and a zero stayCount counts as 1, so two such
            // stays with counts 3 and 0 total 4.
            true -> stay.stayCount.takeIf { it != 0 } ?: 1
            else -> 0
          }
        }
    }
  }
