/*
 * Describes a named, identifiable peak season whose start..end range is passed to LocalDateSpan,
 * with explanatory text and a list of nested date spans.
 */
package com.calretix.ember.data.models.booking_availability_conf

import com.calretix.ember.common.Identifiable
import com.calretix.ember.common.LocalDateSpan
import java.time.LocalDate

data class PeakSeason(
    override val id: String,
    val name: String,
    val desc: String,
    val learnMore: LearnMoreInfo,
    val start: LocalDate,
    val end: LocalDate,
    val spans: List<Span>
): Identifiable<String>, LocalDateSpan(start .. end) {

    /**
     * Each nested span is also a LocalDateSpan; its night sets and IDs stay null unless a caller
     * supplies them.
     */
    data class Span(
        val start: LocalDate,
        val end: LocalDate,
        val isBooked: Boolean = false,
        val peakNights: Set<LocalDate>? = null,
        val bonusNights: Set<LocalDate>? = null,
        val stayID: String? = null,
        val groupID: String? = null
    ): LocalDateSpan(start .. end)

    data class LearnMoreInfo(
        val desc: String,
        val notes: List<String>
    )
}
