/*
 * Renders the body of one tab on the flex week settings screen, choosing the weeks, upgrades or
 * wishlist tab composable by which tab object is passed in. All screen data and state holders
 * arrive through the constructor, and each tab gets the slice it needs plus small callback
 * objects. Callbacks that only write a MutableState are wrapped in remember keyed on that state,
 * so the same instance survives recomposition while the holder is unchanged. Delegate-backed
 * handlers are built anew on each composition. Any tab object other than these three renders
 * nothing.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.availableCleaningOptionsByUserID
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.Tab
import com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.UpgradesTab
import com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.WeeksTab
import com.calretix.ember.presentation.screens.flex.week_settings.wishlist_tab.WishlistTab

import kotlinx.coroutines.CoroutineScope

/**
 * Its fields are read only inside invoke, so every value reflects what was passed when this
 * instance was built.
 */
internal class FlexWeekSettingsTabContent(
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
    private val paddingValues: PaddingValues,
    private val upgradesTabListState: LazyListState,
    private val bottomBarViewState: MutableState<(@Composable () -> Unit)?>,
    private val showUpgradesInfoModalState: MutableState<Boolean>,
    private val wishlistTabListState: LazyListState,
    private val wishlists: Map<Int, List<Wish>>,
    private val blocks: Map<Int, List<Block>>,
    private val selectedWishState: MutableState<Wish?>,
    private val delegate: FlexWeekSettingsScreenDelegate?,
) : @Composable (AnimatedVisibilityScope, Tab) -> Unit {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, animatedTab: Tab) {
        // Matches the tab by equality against the tab objects, so the content shown follows the
        // animatedTab argument.
        when (animatedTab) {
            WeeksTab -> {
                // Recomputed on each composition from the home's cleaning options for this user,
                // keeping only each option's type.
                val availableCleaningProducts =
                    home.availableCleaningOptionsByUserID(userID).map { it.type }
                // The handlers built from delegate here are new objects on every composition.
                // Those shown in this package ignore a null delegate, except NightSegmentsUpdater,
                // which throws.
                WeeksTab(
                    lazyListState = weeksTabListState,
                    scope = scope,
                    notificationPresenter = notificationPresenter,
                    drafts = drafts,
                    stays = stays,
                    weeks = weeks,
                    defaultMaxRank = 52,
                    maxRanksByYear = maxRanksByYear,
                    checkingMeta = home.checkingMeta,
                    availabilityConf = availabilityConf,
                    availableCleaningOptions = availableCleaningProducts,
                    completedFlexDraftYears = home.completedFlexDraftYears,
                    openConsecutiveWeeksInfoModal = remember(consecutiveWeeksInfoModalData) {
                        // Keyed on the modal state holder, so a new action is made only when a
                        // different holder is passed.
                        SetConsecutiveWeeksInfoAction(
                            consecutiveWeeksInfoModalData,
                        )
                    },
                    openEditBookingModal = OpenEditStayAction(delegate),
                    openNewBookingModal = CreateStayHandler(delegate),
                    openEditCleaningPreferenceModal = EditCleaningPreferenceHandler(delegate),
                    openPastYearWeeksScreen = PastYearWeeksHandler(delegate),
                    updateNights = NightSegmentsUpdater(delegate),
                )
            }

            UpgradesTab -> {
                // rentedNights falls back to an empty list when the conf has none. Weeks are
                // grouped by the year of their start date, so weeks starting in 2 different years
                // give a map with 2 keys.
                UpgradesTab(
                    scope = scope,
                    contentPadding = paddingValues,
                    lazyListState = upgradesTabListState,
                    notificationPresenter = notificationPresenter,
                    defaultMaxRank = 52,
                    maxRankByYear = maxRanksByYear,
                    completedFlexDraftYears = home.completedFlexDraftYears,
                    drafts = drafts,
                    rentedNights = availabilityConf.rentedNights ?: emptyList(),
                    weeksByYear = weeks.groupBy { it.start.year },
                    updateBottomBar = remember(bottomBarViewState) {
                        // Lets the upgrades tab install or clear the screen's bottom bar through
                        // the shared slot; it is remembered per state holder.
                        BottomBarViewSetter(bottomBarViewState)
                    },
                    learnMoreOnClick = remember(showUpgradesInfoModalState) {
                        // Remembered on the info-modal flag holder, so the learn-more click keeps
                        // one action instance across recompositions.
                        ShowUpgradesInfoAction(
                            showUpgradesInfoModalState
                        )
                    },
                    updateSettings = { saveAutoUpgradeSettings(delegate, it) },
                )
            }

            WishListTab -> {
                // Gets the same default max rank of 52 as the other tabs and a limit of 3 wishes,
                // along with drafts, wishlists and blocks keyed by Int.
                WishlistTab(
                    lazyListState = wishlistTabListState,
                    notificationPresenter = notificationPresenter,
                    drafts = drafts,
                    defaultMaxRank = 52,
                    maxRanksByYear = maxRanksByYear,
                    maxWishes = 3,
                    completedFlexDraftYears = home.completedFlexDraftYears,
                    wishlists = wishlists,
                    blocks = blocks,
                    wishOnClick = remember(selectedWishState) {
                        // Selecting a wish writes it into selectedWishState, and the action is
                        // remembered per holder like the other state-writing callbacks.
                        SelectWishAction(selectedWishState)
                    },
                    createWishOnClick = OpenCreateWishAction(delegate),
                )
            }

            else -> {}
        }
    }
}
