/*
 * Declares the actions a flex week settings screen delegates to its host: navigation, opening
 * modals for wishes and stays, and suspend operations that update night segments and auto-upgrade
 * flags or delete a wish.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.WeekID
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.stay.Stay

interface FlexWeekSettingsScreenDelegate {
    fun onBackClick()
    fun openPastYearWeeksScreen(year: Int)
    /**
     * Yields both a week list and a stay list as one pair from a single suspend call.
     */
    suspend fun updateNightSegments(year: Int, segments: List<Segment>): Pair<List<Week>, List<Stay>>
    /**
     * Takes a batch of week ID and flag pairs, so many weeks go in one call.
     */
    suspend fun updateAutoUpgradeSettings(updates: List<Pair<WeekID, Boolean>>)
    fun openCreateWishModal(year: Int)
    fun openEditWishModal(wish: Wish)
    suspend fun deleteWish(id: String)
    fun openEditCleaningPreferenceModal(stay: Stay)
    fun openCreateStayModal(weeks: List<Week>)
    fun openEditStayModal(weeks: List<Week>)
}
