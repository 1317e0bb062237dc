/*
 * Carries one peak season with string dates, optional description and learn-more details, and its
 * weeks. The mapping functions in PeakSeasonDTOKt.kt turn it into the PeakSeason model.
 */
package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

data class PeakSeasonDTO(
    val _id: String,
    val name: String,
    val desc: String?,
    val learn_more: LearnMoreInfoDTO?,
    val start: String,
    val end: String,
    val weeks: List<Week>
) {

    data class LearnMoreInfoDTO(
        val desc: String,
        val notes: List<String>
    )

    /**
     * A week can carry a booked flag and optional peak and bonus night dates, stay id and group
     * id.
     */
    data class Week(
        val is_booked: Boolean,
        val start: String,
        val end: String,
        val peak_nights: List<String>?,
        val bonus_nights: List<String>?,
        val stay_id: String?,
        val group_id: String?
    )

}
