/*
 * Renders the body of the flex week settings screen as a callable object: a tab selector on top
 * and an animated stepper below it that shows the body for the selected tab. The selected tab
 * lives in the shared settingTab state. The selector writes it and the stepper reads it, so a tap
 * on a tab recomposes both. The screen data, list states and modal and bottom-bar states are all
 * handed unchanged to FlexWeekSettingsTabContent, which draws each tab's body. The scaffold
 * padding is applied here and also forwarded to that tab content.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.AnimatedStepper
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.Tab
import com.calretix.ember.presentation.components.TabSelector

import kotlinx.coroutines.CoroutineScope

internal class FlexWeekSettingsContent(
    private val tabs: Array<Tab>,
    private val settingTab: MutableState<Tab>,
    private val weeksTabListState: LazyListState,
    private val scope: CoroutineScope,
    private val notificationPresenter: EMNotificationPresenter?,
    private val drafts: Map<Int, List<Draft>>,
    private val stays: List<Stay>,
    private val weeks: List<Week>,
    private val maxRanksByYear: Map<Int, Int>,
    private val home: Home,
    private val availabilityConf: BookingAvailabilityConf,
    private val userID: String,
    private val consecutiveWeeksInfoModalData: MutableState<List<Week>?>,
    private val upgradesTabListState: LazyListState,
    private val bottomBarView: MutableState<(@Composable () -> Unit)?>,
    private val showUpgradesInfoModal: MutableState<Boolean>,
    private val wishlistTabListState: LazyListState,
    private val wishlists: Map<Int, List<Wish>>,
    private val blocks: Map<Int, List<Block>>,
    private val selectedWish: MutableState<Wish?>,
    private val delegate: FlexWeekSettingsScreenDelegate?
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The caller's paddingValues are applied first and the extra 24dp goes inside them, so the
        // top inset adds up. For example, a top padding of 56dp puts the selector 80dp from the
        // top. Children are centred horizontally and kept 16dp apart.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The selection is only stored in settingTab. Because the stepper below reads the same
            // state, storing a tab is what changes the body on screen.
            TabSelector(
                selectedTab = settingTab.value,
                tabs = tabs,
                onSelected = { newTab ->
                    settingTab.value = newTab
                }
            )
            // The tab body is called from a lambda: a class instance handed over as a composable
            // function value is not lowered by the Compose compiler.
            val tabContent = FlexWeekSettingsTabContent(
                weeksTabListState = weeksTabListState,
                scope = scope,
                notificationPresenter = notificationPresenter,
                drafts = drafts,
                stays = stays,
                weeks = weeks,
                maxRanksByYear = maxRanksByYear,
                home = home,
                availabilityConf = availabilityConf,
                userID = userID,
                consecutiveWeeksInfoModalData = consecutiveWeeksInfoModalData,
                paddingValues = paddingValues,
                upgradesTabListState = upgradesTabListState,
                bottomBarViewState = bottomBarView,
                showUpgradesInfoModalState = showUpgradesInfoModal,
                wishlistTabListState = wishlistTabListState,
                wishlists = wishlists,
                blocks = blocks,
                selectedWishState = selectedWish,
                delegate = delegate,
            )
            // Steps are matched by their position in tabs, which decides the slide direction. Each
            // step's body comes from FlexWeekSettingsTabContent.
            AnimatedStepper(
                steps = tabs.toList(),
                targetStep = settingTab.value,
                label = "selected weeks setting tab",
                content = { tab -> tabContent(this, tab) }
            )
        }
    }
}
