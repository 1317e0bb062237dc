/*
 * Builds a three-tab settings screen for weeks, upgrades and the wish list, wrapped in an overlay
 * that acts on one selected wish, plus two info modals. The state holders made here (loading flag,
 * current tab, bottom bar content, modal triggers, selected wish) are passed into
 * FlexWeekSettingsContent, which writes them, while the overlay and modals read them. From the
 * selected wish the overlay gets its block and a max rank. Removing a wish runs deleteWishOnClick
 * in the given scope; it drives the loading flag, clears the selection on success and reports
 * failures through the presenter.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.Tab
import com.calretix.ember.presentation.components.flex.FlexWishSelectionOverlayContainer
import com.calretix.ember.presentation.modals.flex.auto_upgrades_info_modal.AutoPresentingAutoUpgradesInfoModal
import com.calretix.ember.presentation.modals.flex.consecutive_weeks_info.AutoPresentingFlexConsecutiveWeeksInfoModal
import com.calretix.ember.presentation.ui.theme.EmberTheme
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fallback ranking limit for the overlay, used when no block is found for the selected wish or
 * maxRanksByYear has no entry for that block's start year.
 */
private const val DEFAULT_MAX_RANK = 52
private const val DEFAULT_MAX_WISHES = 3

internal val WeeksTab = Tab("Weeks")
internal val UpgradesTab = Tab("Upgrades")
internal val WishListTab = Tab("Wish List")
/**
 * Extension properties on String.Companion hold the screen's fixed texts and are read as
 * String.title, String.genericErrTitle and so on.
 */
internal val String.Companion.title: String get() = "My Weeks"
private val String.Companion.genericErrTitle: String get() = "Oops, something went wrong"
private val String.Companion.deleteWishErrBody: String get() = "Something went wrong while trying to delete wish, please try again."

@Composable
fun FlexWeekSettingsScreen(
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    userID: String,
    home: Home,
    availabilityConf: BookingAvailabilityConf,
    drafts: Map<Int, List<Draft>>,
    maxRanksByYear: Map<Int, Int> = emptyMap(), // years -> max_rank
    weeks: List<Week>,
    stays: List<Stay>,
    wishlists: Map<Int, List<Wish>>,
    blocks: Map<Int, List<Block>>, // (years -> blocks)
    weeksTabListState: LazyListState = rememberLazyListState(),
    upgradesTabListState: LazyListState = rememberLazyListState(),
    wishlistTabListState: LazyListState = rememberLazyListState(),
    notificationPresenter: EMNotificationPresenter? = null,
    delegate: FlexWeekSettingsScreenDelegate? = null,
) {
    Box(modifier = modifier) {
        // The first tab, Weeks, is the initial selection.
        val tabs = arrayOf(WeeksTab, UpgradesTab, WishListTab)
        val loading = remember { mutableStateOf(false) }
        val settingTab = remember { mutableStateOf(tabs.first()) }
        // Starts as null; the content can put composable bottom bar content here, and
        // BottomBarAnimation renders it.
        val bottomBarView = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
        val showUpgradesInfoModal = remember { mutableStateOf(false) }
        // A non-null list opens the consecutive weeks modal with those weeks; closing the modal
        // sets it back to null.
        val consecutiveWeeksInfoModalData = remember { mutableStateOf<List<Week>?>(null) }
        val selectedWish = remember { mutableStateOf<Wish?>(null) }
        // Recomputed when the selected wish or the blocks change. The block is found by the wish's
        // year, then its targetBlockID, and is null when either lookup misses.
        val selectedWishBlock = remember(selectedWish.value, blocks) {
            selectedWish.value?.let { wish ->
                blocks[wish.year]?.firstOrNull { block -> block.id == wish.targetBlockID }
            }
        }
        // Keyed by the block's start year, not by wish.year. For example, if the block starts in
        // year Y and maxRanksByYear is {Y: 40}, maxRanking is 40; with no block or no entry for Y
        // it is 52.
        val selectedBlockMaxRank = selectedWishBlock?.start?.year?.let { year -> maxRanksByYear[year] } ?: DEFAULT_MAX_RANK
        // The overlay wraps the whole scaffold, so its edit, remove and close actions sit over
        // every tab.
        FlexWishSelectionOverlayContainer(
            maxRanking = selectedBlockMaxRank,
            selectedBlock = selectedWishBlock,
            loading = loading.value,
            editOnClick = {
                selectedWish.value?.let { wish -> delegate?.openEditWishModal(wish) }
                selectedWish.value = null
            },
            removeOnClick = {
                scope.launch {
                    // The wish is read when the coroutine runs, not at click time; if the
                    // selection was cleared in between, nothing is deleted.
                    selectedWish.value?.let { wish ->
                        deleteWishOnClick(selectedWish, delegate, notificationPresenter, loading, wish)
                    }
                }
            },
            closeOnClick = { if (!loading.value) selectedWish.value = null },
        ) {
            // HomeTopBarContent and BottomBarAnimation return composable lambdas, which the
            // trailing () invokes inside the slots.
            Scaffold(
                topBar = { HomeTopBarContent(home = home, delegate = delegate)() },
                bottomBar = { BottomBarAnimation(bottomBarView = bottomBarView)() },
            ) { innerPadding ->
                FlexWeekSettingsContent(
                    weeksTabListState = weeksTabListState,
                    upgradesTabListState = upgradesTabListState,
                    wishlistTabListState = wishlistTabListState,
                    blocks = blocks,
                    wishlists = wishlists,
                    tabs = tabs,
                    settingTab = settingTab,
                    scope = scope,
                    notificationPresenter = notificationPresenter,
                    delegate = delegate,
                    userID = userID,
                    drafts = drafts,
                    stays = stays,
                    weeks = weeks,
                    maxRanksByYear = maxRanksByYear,
                    home = home,
                    availabilityConf = availabilityConf,
                    consecutiveWeeksInfoModalData = consecutiveWeeksInfoModalData,
                    showUpgradesInfoModal = showUpgradesInfoModal,
                    selectedWish = selectedWish,
                    bottomBarView = bottomBarView,
                )(innerPadding)
            }
        }
        // Only a non-null value reaches this branch, so the !! below relies on this check.
        if (consecutiveWeeksInfoModalData.value != null) {
            AutoPresentingFlexConsecutiveWeeksInfoModal(
                weeks = consecutiveWeeksInfoModalData.value!!,
                onClosed = { consecutiveWeeksInfoModalData.value = null }
            )
        }
        if (showUpgradesInfoModal.value) {
            AutoPresentingAutoUpgradesInfoModal(
                onClosed = { showUpgradesInfoModal.value = false }
            )
        }
    }
}

/**
 * Deletes the given wish through the delegate while loading is true, then clears the selection on
 * success or shows an error on failure. Cancellation is rethrown after loading is reset.
 */
internal suspend fun deleteWishOnClick(
    selectedWish: MutableState<Wish?>,
    delegate: FlexWeekSettingsScreenDelegate?,
    presenter: EMNotificationPresenter?,
    loading: MutableState<Boolean>,
    wish: Wish,
) {
    // Set before the delete call, so the overlay's close action is ignored while the request is
    // running.
    loading.value = true
    try {
        (delegate ?: throw Error("Invalid update fn")).deleteWish(wish.id)
        // Cleared only on success, so after a failure the overlay stays open on the same wish.
        selectedWish.value = null
    } catch (err: CancellationException) {
        loading.value = false
        throw err
    } catch (err: Throwable) {
        // A ClientError is shown as it is; any other error, including the one thrown when delegate
        // is null, is wrapped with the generic title and delete text, keeping the original as its
        // cause.
        presenter?.show(error = (err as? ClientError) ?: ClientError(
            title = String.genericErrTitle,
            body = String.deleteWishErrBody,
            cause = err
        ))
    }
    // Reached after a success or a handled failure, but not after cancellation, which has already
    // reset the flag and rethrown.
    loading.value = false
}

@Composable
@Preview
fun FlexWeekSettingsScreen_Preview() {
    // Uses mock home and availability data with empty collections; every other parameter keeps its
    // default, so delegate and presenter are null.
    EmberTheme {
        FlexWeekSettingsScreen(
            userID = "",
            home = createMockHome(),
            availabilityConf = createMockBookingAvailabilityConf(),
            drafts = mapOf(),
            weeks = listOf(),
            stays = listOf(),
            wishlists = mapOf(),
            blocks = mapOf(),
        )
    }
}
