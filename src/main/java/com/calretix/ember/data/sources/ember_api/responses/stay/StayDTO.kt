package com.calretix.ember.data.sources.ember_api.responses.stay

import com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf.HolidayDTO
import com.calretix.ember.data.sources.ember_api.responses.home.CleaningOptionDTO

/**
 * Data Transfer Object (DTO) for converting Stay data from API responses.
 *
 * @param _id              The ID of the stay.
 */
data class StayDTO(
    val _id: String,
    val check_in: String,
    val check_out: String,
    val clean_fee: Float,
    val clean_opt: Int,
    val created_by: String,
    val created_on: String,
    val group_id: String,
    val home_id: Int,
    val nights_counted: Int,
    val status: Int,
    val checklist_status: String,
    val stay_count: Int,
    val stay_nights: Int,
    val pets_included: Boolean?,
    val holiday: HolidayDTO?,
    val peak_season: PeakSeasonDTO?,
    val penalty_nights: List<PenaltyNightDTO>?,
    val cancelled_by: String?,
    val cancelled_on: String?,
    val cleaning_option: CleaningOptionDTO?
)
