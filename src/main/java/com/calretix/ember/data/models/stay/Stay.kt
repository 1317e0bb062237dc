/*
 * Models a stay as an immutable record that doubles as a check-in to check-out date span. Helpers
 * split counting penalty nights around today and map stay ids to cleaning option, cleaning type or
 * pet flag.
 */
package com.calretix.ember.data.models.stay

import com.calretix.ember.common.Identifiable
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.home.CleaningOption

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Holidays, peak season and penalty nights may be null; petsIncluded defaults to false.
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

// Splits the counting penalty nights into those up to today and those after today.
internal fun List<PenaltyNight>.getPastFuturePenalties(): Pair<List<PenaltyNight>, List<PenaltyNight>> {
    /**
     * Read once so all nights compare to one date; a night dated today lands in past.
     */
    val now = LocalDate.now()
    return fold(Pair<List<PenaltyNight>, List<PenaltyNight>>(emptyList(), emptyList())) { acc, penaltyNight ->
        if (!penaltyNight.counts) return@fold acc
        val (past, future) = acc
        Pair(
            when {
                penaltyNight.date <= now -> past + penaltyNight
                else -> past
            },
            when {
                penaltyNight.date > now -> future + penaltyNight
                else -> future
            }
        )
    }
}

/**
 * A null penalty list yields two empty lists, never null.
 */
internal fun Stay.getPastFuturePenalties() = penaltyNights?.getPastFuturePenalties() ?: Pair<List<PenaltyNight>, List<PenaltyNight>>(emptyList(), emptyList())

/**
 * With duplicate stay ids, associate keeps the value of the last such stay.
 */
internal fun List<Stay>.getCleaningOptionByStayID(): Map<String, CleaningOption> = associate { it.id to it.cleaningOption }

internal fun List<Stay>.getCleaningOptionTypeByStayID(): Map<String, CleaningOption.Type> = associate { it.id to it.cleaningOption.type }

internal fun List<Stay>.getPetsIncludedByStayID(): Map<String, Boolean> = associate { it.id to it.petsIncluded }
