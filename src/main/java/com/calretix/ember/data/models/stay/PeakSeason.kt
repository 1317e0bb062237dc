/*
 * Pairs a string id with an integer count, identifiable by that id.
 */
package com.calretix.ember.data.models.stay

import com.calretix.ember.common.Identifiable

data class PeakSeason (
    override val id: String,
    val peakStayCount: Int
): Identifiable<String>
