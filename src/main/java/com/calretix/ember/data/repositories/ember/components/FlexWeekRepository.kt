package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Segment

/**
 * FlexWeekRepository declares the calls for the flex week application data.
 */
interface FlexWeekRepository {

    suspend fun getWeek(homeID: Int, year: Int, blockID: Int): Week
    suspend fun getWeeks(homeID: Int, year: Int): List<Week>
    /**
     * The result pairs the weeks, as the first element, with a list of strings as the second.
     */
    suspend fun updateNightSegments(homeID: Int, year: Int, segments: List<Segment>): Pair<List<Week>, List<String>>
}
