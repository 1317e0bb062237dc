package com.calretix.ember.data.models.stay

import com.calretix.ember.common.Identifiable
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.home.CleaningOption

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * LocalDateSpan receives checkIn..checkOut, a closed range including both dates; copy() rebuilds
 * it from any new dates. Only petsIncluded has a default.
 */
data class Stay (
    override val id: String,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    val createdBy: String,
    val createdOn: LocalDateTime,
    val groupId: String,
    val homeID: Int,
    val nightsCounted: Int,
    val status: Status,
    val checklistStatus: ChecklistStatus,
    val stayCount: Int,
    val stayNights: Int,
    val petsIncluded: Boolean = false,
    val holidays: List<Holiday>?,
    val peakSeason: PeakSeason?,
    val penaltyNights: List<PenaltyNight>?,
    val cancelledBy: String?,
    val cancelledOn: LocalDateTime?,
    val cleaningOption: CleaningOption
): LocalDateSpan(checkIn..checkOut), Identifiable<String>
