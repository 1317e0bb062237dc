/*
 * Passes a week's night-segment edit to the delegate and returns the updated weeks and stays it
 * produces. Unlike the other handlers here, it suspends and needs a delegate to be present.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.stay.Stay

internal class NightSegmentsUpdater(
    private val delegate: FlexWeekSettingsScreenDelegate?,
) : suspend (Int, List<Segment>) -> Pair<List<Week>, List<Stay>> {

    override suspend operator fun invoke(
        weekIndex: Int,
        segments: List<Segment>,
    ): Pair<List<Week>, List<Stay>> {
        // A null delegate throws an Error, because there is no result pair to return.
        return (delegate ?: throw Error("Invalid update fn")).updateNightSegments(
            weekIndex,
            segments,
        )
    }
}
