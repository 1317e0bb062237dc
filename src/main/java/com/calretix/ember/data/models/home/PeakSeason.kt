/*
 * Identifiable peak-season record with its name, maxStaysPerShare and nightsReleaseWindow
 * integers; every field is required and non-null.
 */
package com.calretix.ember.data.models.home

import com.calretix.ember.common.Identifiable

data class PeakSeason(
    override val id: String,
    val name: String,
    val maxStaysPerShare: Int,
    val nightsReleaseWindow: Int,
) : Identifiable<String>
