package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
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

private class FlexWeekSettingsContent(
    private val tabs: Array<Tab>,
    private val settingTab: MutableState<Tab>,
    private val weeksTabListState: LazyListState,
    private val scope: CoroutineScope,
    private val notificationPresenter: EMNotificationPresenter,
    private val drafts: Map<Int, List<Draft>>?,
    private val stays: List<Stay>?,
    private val weeks: List<Week>,
    private val maxRanksByYear: Map<Int, Int>?,
    private val home: Home?,
    private val availabilityConf: BookingAvailabilityConf?,
    private val userID: String?,
    private val consecutiveWeeksInfoModalData: MutableState<List<Week>?>,
    private val upgradesTabListState: LazyListState,
    private val bottomBarView: MutableState<(@Composable () -> Unit)?>,
    private val showUpgradesInfoModal: MutableState<Boolean?>,
    private val wishlistTabListState: LazyListState,
    private val wishlists: Map<Int, List<Wish>>?,
    private val blocks: Map<Int, List<Block>>?,
    private val selectedWish: MutableState<Wish?>,
    private val delegate: FlexWeekSettingsScreenDelegate
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The caller's padding is applied before the extra 24dp top inset, so the gap sits inside
        // the space the caller reserved.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Picking a tab only writes settingTab. The stepper below reads the same state, so the
            // selector and the shown step always agree.
            TabSelector(
                selectedTab = settingTab.value,
                tabs = tabs,
                selectedTabChanged = { newTab ->
                    settingTab.value = newTab
                }
            )
            // Steps are matched by equality against tabs by position, so tabs needs at least three
            // entries: 0 is drafts, 1 is upgrades, 2 is wishlist. A step matching none of them
            // draws nothing, and if two entries are equal, the earlier branch wins.
            AnimatedStepper(
                steps = tabs.toList(),
                currentStep = settingTab.value,
                testTag = "selected weeks setting tab",
                composable = { step ->
                    when (step) {
                        tabs[0] -> Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .testTag("draft listings tab")
                        ) {
                            // isOpen checks the current selection, not the step being drawn. It is
                            // false whenever this content is composed while another tab is
                            // selected. Status button clicks are ignored here.
                            WeeksTabContent(
                                drafts = drafts,
                                stays = stays,
                                weeks = weeks,
                                maxRanks = maxRanksByYear,
                                availabilityConf = availabilityConf,
                                listState = weeksTabListState,
                                coroutineScope = scope,
                                onSubmit = { delegate.submitDraft(it) },
                                onSaveDraft = { delegate.saveDraftLocally(it) },
                                onDeleteDraft = { delegate.deleteDraftLocally(it) },
                                isOpen = settingTab.value == tabs[0],
                                onStatusBtnClick = {},
                                onReef = { weeks ->
                                    delegate.navigateToWeekReefing(weeks)
                                }
                            )
                        }

                        tabs[1] -> Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .testTag("selected weeks setting upgrades per booking tab")
                        ) {
                            // The week shown is the first entry of consecutiveWeeksInfoModalData.
                            // It is null while that state is null, and the list must be non-empty
                            // once set. Hiding the modal sets the flag to false, not null.
                            AutoUpgradeContent(
                                listState = upgradesTabListState,
                                bottomBarView = bottomBarView,
                                coroutineScope = scope,
                                notificationPresenter = notificationPresenter,
                                home = home,
                                week = consecutiveWeeksInfoModalData.value?.get(0),
                                showInfoModal = showUpgradesInfoModal,
                                onWantsAutoImgUrl = {},
                                hideInfoModal = {
                                    showUpgradesInfoModal.value = false
                                }
                            )
                        }

                        tabs[2] -> Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .testTag("selected weeks setting wishlist tab")
                        ) {
                            // Only the current value of selectedWish is passed, so changing that
                            // state recomposes this tab. The month range is fixed to
                            // CURRENT_MONTH_AND_A_HALF_MONTHS_LEFT.
                            WishlistContent(
                                listState = wishlistTabListState,
                                coroutineScope = scope,
                                wishlist = wishlists,
                                selectedWish = selectedWish.value,
                                months = CURRENT_MONTH_AND_A_HALF_MONTHS_LEFT,
                                weeks = weeks,
                                onAddWish = { wish ->
                                    delegate.addWishLocally(wish)
                                },
                                onDeleteWish = { wish ->
                                    delegate.deleteWishLocally(wish)
                                },
                                blocks = blocks,
                                onSaveWish = { wish ->
                                    delegate.saveWishLocally(wish)
                                },
                                onUpdateWishState = { wish ->
                                    delegate.updateWishStateLocally(wish)
                                }
                            )
                        }

                        else -> {}
                    }
                }
            )
        }
    }
}
