/*
 * Turns a PeakSeasonDTO into the PeakSeason model. Each date string is parsed with toDate, a
 * missing description or learn-more block becomes empty text or an empty list, and each week
 * becomes a Span.
 */
@file:JvmName("PeakSeasonDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.extensions.string.toDate

/**
 * A missing night list stays null rather than becoming an empty set, and nights repeated on the
 * same date become one set entry.
 */
fun PeakSeasonDTO.Week.toSpan(): PeakSeason.Span = PeakSeason.Span(
    start = this.start.toDate(),
    end = this.end.toDate(),
    isBooked = this.is_booked,
    peakNights = this.peak_nights?.map { it.toDate() }?.toSet(),
    bonusNights = this.bonus_nights?.map { it.toDate() }?.toSet(),
    stayID = this.stay_id,
    groupID = this.group_id
)

/**
 * learnMore is built even when learn_more is null, so the model never holds a null there.
 */
fun PeakSeasonDTO.toPeakSeason(): PeakSeason = PeakSeason(
    id = this._id,
    name = this.name,
    desc = this.desc ?: "",
    learnMore = PeakSeason.LearnMoreInfo(
        desc = this.learn_more?.desc ?: "",
        notes = this.learn_more?.notes ?: emptyList()
    ),
    start = this.start.toDate(),
    end = this.end.toDate(),
    spans = this.weeks.map { week -> week.toSpan() }
)
