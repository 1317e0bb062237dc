/*
 * Holds a week's date range, its rank and an optional nights setting, which may be null.
 */
package com.calretix.ember.presentation.modals.flex.consecutive_weeks_info

import com.calretix.ember.data.models.flex.week.night.Setting
import java.time.LocalDate

data class ConsecutiveWeekData(
    val start: LocalDate,
    val end: LocalDate,
    val rank: Int,
    val nightsSetting: Setting?,
)
