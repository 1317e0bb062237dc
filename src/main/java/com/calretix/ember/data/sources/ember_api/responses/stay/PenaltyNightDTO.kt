package com.calretix.ember.data.sources.ember_api.responses.stay

import com.calretix.ember.data.models.stay.PenaltyNight
import com.calretix.ember.extensions.string.toDate

data class PenaltyNightDTO(
    val date: String,
    val counts: Boolean
)

/**
 * Converts a PenaltyNightDTO into a PenaltyNight object
 *
 * @return The converted PenaltyNight.
 */
fun PenaltyNightDTO.toPenaltyNight(): PenaltyNight {
    /**
     * The date string is parsed with toDate(), and counts is carried over as counts.
     */
    return PenaltyNight(
        date = date.toDate(),
        counts = counts
    )
}
