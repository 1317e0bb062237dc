package com.calretix.ember.data.sources.ember_api.responses.home

/**
 * A data model representing the details of stay reservation periods in an
 * annual year.
 * @property max_stays_per_share The number of allotted stays per share.
 * @property name The name of the season.
 * @property nights_release_window The release window, in nights.
 */
data class PeakSeasonDTO (
    val _id: String,
    val name: String,
    val max_stays_per_share: Int,
    val nights_release_window: Int,
)
