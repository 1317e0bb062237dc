package com.calretix.ember.data.sources.ember_api.responses.stay

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.sources.ember_api.responses.home.toCleaningOptionOrNull
import com.calretix.ember.extensions.string.toDate
import com.calretix.ember.extensions.string.toDateTime
import com.calretix.ember.extensions.string.toDateTimeOrNull

/**
 * Unknown values throw instead of yielding null: a status with no matching rawValue makes first
 * throw NoSuchElementException, and an unknown clean option throws Error.
 */
fun StayDTO.toStay(): Stay {
  // The clean option is validated up front, even when a full cleaning option is present
  val cleanType = CleaningOption.Type.fromInt(clean_opt) ?: throw Error("Invalid clean option")
  // If cleaning_option is absent or does not convert, a cleaning option is rebuilt from clean_fee
  // and the clean type. A single holiday becomes a one-item list.
  return Stay(
    id = _id,
    checkIn = check_in.toDate(),
    checkOut = check_out.toDate(),
    createdBy = created_by,
    createdOn = created_on.toDateTime(),
    groupId = group_id,
    homeID = home_id,
    nightsCounted = nights_counted,
    status = Status.values().first { it.rawValue == status },
    checklistStatus = checklist_status.toChecklistStatus(),
    stayCount = stay_count,
    stayNights = stay_nights,
    petsIncluded = pets_included ?: false,
    holidays = holiday?.toHoliday()?.let { listOf(it) },
    peakSeason = peak_season?.toPeakSeason(),
    penaltyNights = penalty_nights?.map { it.toPenaltyNight() },
    cancelledBy = cancelled_by,
    cancelledOn = cancelled_on?.toDateTimeOrNull(),
    cleaningOption = cleaning_option?.toCleaningOptionOrNull()
      ?: CleaningOption(
        fee = clean_fee,
        type = cleanType,
        baseType = cleanType.baseType,
      ),
  )
}
