package com.calretix.ember.debug

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.ChecklistStatus
import com.calretix.ember.data.models.stay.Holiday
import com.calretix.ember.data.models.stay.PeakSeason
import com.calretix.ember.data.models.stay.PenaltyNight
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * The stayCount parameter is passed as stayCount. The Stay's nightsCounted is the nights from
 * checkIn to checkOut plus the penalty nights whose counts is true, with null penaltyNights adding
 * 0. For example, checkIn on the 1st, checkOut on the 4th and two counting penalty nights give 3 +
 * 2 = 5, while stayNights stays 3.
 */
fun createMockStay(
    id: String = UUID.randomUUID().toString(),
    status: Status = Status.BOOKED,
    checklistStatus: ChecklistStatus = ChecklistStatus.NOT_IN_STAY,
    checkIn: LocalDate,
    checkOut: LocalDate,
    cleanFee: Float = 0f,
    cleanOpt: CleaningOption.Type = CleaningOption.Type.PRO_CLEAN,
    createdBy: String = "",
    createdOn: LocalDateTime = LocalDateTime.now(),
    groupId: String = "",
    homeId: Int = 0,
    stayCount: Int = 0,
    petsIncluded: Boolean = false,
    holidays: List<Holiday>? = null,
    peakSeason: PeakSeason? = null,
    penaltyNights: List<PenaltyNight>? = null,
    cancelledBy: String? = null,
    cancelledOn: LocalDateTime? = null
) = Stay(
    id = id,
    checkIn = checkIn,
    checkOut = checkOut,
    createdBy = createdBy,
    createdOn = createdOn,
    groupId = groupId,
    homeID = homeId,
    nightsCounted = ChronoUnit.DAYS.between(checkIn, checkOut).toInt() + (penaltyNights?.filter { it.counts }?.size ?: emptyList<PenaltyNight>().size),
    status = status,
    checklistStatus = checklistStatus,
    stayCount = stayCount,
    stayNights = ChronoUnit.DAYS.between(checkIn, checkOut).toInt(),
    petsIncluded = petsIncluded,
    holidays = holidays,
    peakSeason = peakSeason,
    penaltyNights = penaltyNights,
    cancelledBy = cancelledBy,
    cancelledOn = cancelledOn,
    cleaningOption = CleaningOption(
        fee = cleanFee,
        type = cleanOpt,
        baseType = cleanOpt.baseType,
    )
)
