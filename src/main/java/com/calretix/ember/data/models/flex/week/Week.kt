/*
 * Holds one dated block of a home's calendar, keyed by WeekID, with its nights, their setting and
 * its ranking and upgrade flags.
 */
package com.calretix.ember.data.models.flex.week

import com.calretix.ember.common.Identifiable
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Setting

import java.time.LocalDate

/**
 * The same start and end are also passed to LocalDateSpan as its bounds.
 */
data class Week(
    override val id: WeekID,
    val groupID: String,
    val start: LocalDate,
    val end: LocalDate,
    val nightsSetting: Setting,
    val rank: Int,
    val pick: Int?,
    val autoUpgrade: Boolean,
    val nights: List<Night>
) : LocalDateSpan(start, end), Identifiable<WeekID>
