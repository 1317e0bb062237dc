package com.calretix.ember.data.sources.ember_api.responses.stay

import com.calretix.ember.data.models.stay.PeakSeason

data class PeakSeasonDTO(
    val _id: String,
    val peak_stays: Int
)

/**
 * Converts a PeakSeasonDTO into a PeakSeason object
 *
 * @return The converted PeakSeason.
 */
fun PeakSeasonDTO.toPeakSeason(): PeakSeason {
    /**
     * Arguments are positional, _id then peak_stays; keep this order matching PeakSeason's
     * constructor.
     */
    return PeakSeason(_id, peak_stays)
}
