@file:JvmName("PeakSeasonDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.home

import com.calretix.ember.data.models.home.PeakSeason

/**
 * A mapper to the PeakSeason entity data class
 *
 * @return PeakSeason entity data class
 * */
fun PeakSeasonDTO.toPeakSeason(): PeakSeason {
    // Values pass through unchanged, so the release window stays in nights.
    return PeakSeason(
        id = _id,
        maxStaysPerShare = max_stays_per_share,
        nightsReleaseWindow = nights_release_window,
        name = name,
    )
}
