/*
 * Renders the home tab as a fixed header above a pull-to-refresh list of the user's drafts, stays
 * and homes. HomeScreen owns the spinner state and runs refreshData when the user pulls, while
 * HomeScreenList turns the raw inputs into FlexDraftInfo and CurrentStayInfo rows. The list then
 * shows, in order, the notification prompt, then either a welcome header or the flex draft cards
 * followed by the current stay cards, then the homes header and one card per home. Flex draft
 * items share remembered per-home/year loading and refreshed lists, so each home/year fetch is
 * started from one place.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.calretix.ember.data.models.AccessCodes
import com.calretix.ember.data.models.NotificationPreferences
import com.calretix.ember.data.models.permissionExperience
import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.Status
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.Ownership
import com.calretix.ember.data.models.home.getOwnershipByUserID
import com.calretix.ember.data.models.stay.ChecklistStatus
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.StayChecklistContainer
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.user_landing.home_tab.components.HomeScreenHeader
import com.calretix.ember.presentation.screens.user_menu.navigateToUserMenuScreen
import com.calretix.ember.presentation.ui.theme.EmberTheme
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

/**
 * Home screen pull refresh
 *
 * Pull to refresh on the home screen to refresh key data
 *
 * @param navController The app navController
 * @param contentPadding Content padding of the screen; its bottom padding is added to the list's bottom padding
 * @param user The user on this device
 * @param homes The homes shown on the screen
 * @param stays The user's stays
 * @param availabilityConfMap Booking availability confs, keyed by home
 */
@Composable
fun HomeScreen(
    navController: NavController,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    user: User,
    homes: List<Home>,
    accessCodesMap: Map<Int, AccessCodes>,
    stays: List<Stay>,
    availabilityConfMap: Map<Int, BookingAvailabilityConf>,
    stayChecklists: Map<String, StayChecklistContainer> = emptyMap(),
    flexDrafts: Map<Int, Map<Int, List<Draft>>> = emptyMap(),
    notificationPresenter: EMNotificationPresenter? = null,
    notificationPreferences: NotificationPreferences? = null,
    updateHasDismissedNotificationPrompt: (suspend () -> Unit)? = null,
    refreshFlexHomeYearData: suspend (homeID: Int, year: Int) -> Unit = { _, _ -> },
    refreshData: suspend () -> Unit = {}
) {
    // Scope tied to this composable, so a refresh still running when the screen leaves composition
    // is cancelled with it.
    val coroutineScope = rememberCoroutineScope()

    // Drives both the pull state and the indicator; remembered so a recomposition mid-refresh does
    // not reset it to false.
    var isSpinning by remember { mutableStateOf(false) }

    // onRefresh sets isSpinning before launching, so the indicator stays visible for the whole
    // suspend call; it is cleared only after refreshData returns.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isSpinning,
        onRefresh = {
            isSpinning = true
            coroutineScope.launch {
                refreshData()
                isSpinning = false
            }
        },
    )

    // The header sits outside the pullRefresh box, so pulling on the header does not start a
    // refresh; only the list area responds.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /**
         * Header
         */
        HomeScreenHeader(
            modifier = Modifier.background(MaterialTheme.colors.background),
            user = user,
            avatarOnClick = { navController.navigateToUserMenuScreen() },
        )

        /**
         * Spinner box
         */
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // Receives every input except refreshData, because refreshing is handled here; the
            // indicator is declared after it in the Box so it draws on top of the list.
            HomeScreenList(
                navController = navController,
                contentPadding = contentPadding,
                user = user,
                homes = homes,
                accessCodesMap = accessCodesMap,
                stays = stays,
                availabilityConfMap = availabilityConfMap,
                stayChecklists = stayChecklists,
                flexDrafts = flexDrafts,
                notificationPresenter = notificationPresenter,
                notificationPreferences = notificationPreferences,
                updateHasDismissedNotificationPrompt = updateHasDismissedNotificationPrompt,
                refreshFlexHomeYearData = refreshFlexHomeYearData,
            )

            /**
             * Spinner
             */
            PullRefreshIndicator(
                refreshing = isSpinning,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * `time` defaults to ZonedDateTime.now() on each call, so draft visibility is re-evaluated against
 * the current clock on every recomposition unless a fixed time is passed in.
 */
@Composable
private fun HomeScreenList(
    time: ZonedDateTime = ZonedDateTime.now(),
    navController: NavController,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    user: User,
    homes: List<Home>,
    accessCodesMap: Map<Int, AccessCodes>,
    stays: List<Stay>,
    availabilityConfMap: Map<Int, BookingAvailabilityConf>,
    stayChecklists: Map<String, StayChecklistContainer> = emptyMap(),
    flexDrafts: Map<Int, Map<Int, List<Draft>>> = emptyMap(),
    notificationPresenter: EMNotificationPresenter? = null,
    notificationPreferences: NotificationPreferences? = null,
    updateHasDismissedNotificationPrompt: (suspend () -> Unit)? = null,
    refreshFlexHomeYearData: suspend (homeID: Int, year: Int) -> Unit = { _, _ -> },
) {
    val coroutineScope = rememberCoroutineScope()
    // Only when the user has more than one home do the flex and stay items get a flag to show
    // which home they belong to.
    val showMultiHomeIndicator = homes.size > 1

    // Holds (homeID, year) pairs. These are snapshot lists remembered across recompositions, so
    // FlexDraftItem recomposes when pairs are added or removed.
    val flexHomeYearLoading = remember { mutableStateListOf<Pair<Int, Int>>() }
    // Nothing here removes entries, so once a pair lands here the guard below skips it for as long
    // as this list stays in composition, pull-to-refresh included.
    val flexHomeYearRefreshed = remember { mutableStateListOf<Pair<Int, Int>>() }
    // Refreshes a home/year only once, and not while it is already loading
    val handleFlexHomeYearRefresh: (Int, Int) -> Unit = { homeID, year ->
        val loading = (homeID to year) in flexHomeYearLoading
        val refreshed = (homeID to year) in flexHomeYearRefreshed
        if (!loading && !refreshed) { coroutineScope.launch {
            // The pair is marked as loading before the suspend call, so FlexDraftItem can show
            // progress during the fetch. It moves from loading to refreshed only after the fetch
            // returns.
            handleFlexHomeYearRefresh(flexHomeYearLoading, homeID, year, refreshFlexHomeYearData, flexHomeYearRefreshed)
        } } }

    // Permission experience
    val context = LocalContext.current
    // Remembered without keys, so it takes its value from notificationPreferences only on first
    // composition; afterwards only updateNotificationPreferencesWrap changes it. It is null when
    // no preferences were passed.
    val permissionExperienceState = remember { mutableStateOf(notificationPreferences?.permissionExperience(context)) }
    // The persisted update is launched, but the local state is set right away from a copy with
    // hasDismissedPrompt = true, so the prompt updates without waiting for the suspend call.
    val updateNotificationPreferencesWrap: () -> Unit = {
        coroutineScope.launch { updateNotificationPreferencesWrap(updateHasDismissedNotificationPrompt, notificationPresenter) }
        val preferences = notificationPreferences?.copy(hasDismissedPrompt = true)
        permissionExperienceState.value = preferences?.permissionExperience(context)
    }

    // Keeps stays not marked NOT_IN_STAY, and only those whose homeID matches a shown home on
    // which the user has an ownership. Any other stay is dropped silently, and the checklist is
    // looked up by stay id, so it may be null.
    val currentStaysInfo =
        stays.filter { it.checklistStatus != ChecklistStatus.NOT_IN_STAY }.mapNotNull { currentStay ->
            homes.firstOrNull { home -> home.id == currentStay.homeID }?.let { currentHome ->
                currentHome.getOwnershipByUserID(user.id)?.let { currentOwnership ->
                    CurrentStayInfo(
                        stay = currentStay, home = currentHome, ownership = currentOwnership,
                        checklistContainer = stayChecklists[currentStay.id],
                    )
                }
            }
        }

    // The outer map keys are ignored. Each inner list is sorted by group start, and `index` is the
    // position in that sorted list, counted before drafts without a matching home are dropped.
    // Example: starts Jan, Mar, Jun give 0, 1, 2; if the Mar draft's home is missing, the Jun
    // draft keeps index 2.
    val flexDraftsInfo =
        flexDrafts.values.flatMap { inner ->
            inner.values.flatMap { list ->
                list.sortedBy { it.group.start }
                    .mapIndexedNotNull { index, draft ->
                        homes.firstOrNull { it.id == draft.homeID }
                            ?.let { home -> FlexDraftInfo(home, draft, index) }
                    }
            }
        }
    // Example: a non-editable draft with all picks is always hidden. An editable one with all
    // picks, at a time after its group end, is shown through showEditable. An ACTIVE, non-editable
    // draft without all picks is shown until its group end.
    val visibleFlexDrafts =
        flexDraftsInfo.filter { flexDraftInfoFrame ->
            val draft = flexDraftInfoFrame.draft
            // Hide if the user has selected all their picks AND they can't edit them
            val shouldHideDraft = draft.hasAllPicks && !draft.isEditable
            // Show editable drafts whose group has ended
            val showEditable = draft.isEditable && time > draft.group.end
            // Show active or viewable drafts whose group hasn't ended
            val stayIsViewable = draft.status in setOf(Status.ACTIVE, Status.VIEWABLE)
            // The comparison is inclusive, so at exactly group.end a viewable draft is still
            // shown, while showEditable needs a time strictly after it.
            val showViewable = stayIsViewable && time <= draft.group.end
            !shouldHideDraft && (showEditable || showViewable)
        }
    // Sorts across all homes by group start, so FlexDraftInfo.index no longer matches a draft's
    // position in this list.
    val sortedFlexDrafts =
        visibleFlexDrafts.sortedBy { it.draft.group.start }

    // Spacer sizes
    val spacerSize = 24.dp

    // The bottom padding adds the outer padding to the spacer, e.g. 24dp plus a 56dp bottom inset
    // gives 80dp, so the last card can scroll clear of anything overlaying the bottom.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = spacerSize + contentPadding.calculateBottomPadding()),
    ) {
        /**
         * Notification prompt
         */
        item {
            // Receives the state object itself rather than its value, so the item reads the latest
            // permission experience after a dismissal.
            NotificationPermissionItem(
                permissionExperience = permissionExperienceState,
                updateNotificationPreferencesWrap = updateNotificationPreferencesWrap,
            )
        }

        /**
         * Flex Stay card, Current stay cards OR No stays card
         */
        if (sortedFlexDrafts.isEmpty() && currentStaysInfo.isEmpty()) {
            // Shown only when there is neither a visible flex draft nor a current stay.
            item {
                // Stands in for the draft and stay cards in this branch; the homes header and
                // cards below are added either way.
                WelcomeBackHeaderItem(user = user)
            }
        } else {
            // Flex draft stays
            if (sortedFlexDrafts.isNotEmpty()) {
                // The key joins home id, group start and per-list index. Each item gets the whole
                // list plus its index through the returned function, called with the item scope as
                // receiver.
                items(
                    count = sortedFlexDrafts.size,
                    key = { index -> sortedFlexDrafts[index].let { "${it.home.id}-${it.draft.group.start}-${it.index}" } },
                ) { index ->
                    FlexDraftItem(
                        flexDraftInfo = sortedFlexDrafts,
                        navController = navController,
                        showMultiHomeIndicator = showMultiHomeIndicator,
                        flexHomeYearLoading = flexHomeYearLoading,
                        handleFlexHomeYearRefresh = handleFlexHomeYearRefresh,
                    )(this, index)
                }
            }
            // Current stays
            if (currentStaysInfo.isNotEmpty()) {
                // Keyed by stay id, so a card keeps its item state when the list reorders across
                // refreshes.
                items(
                    count = currentStaysInfo.size,
                    key = { index -> currentStaysInfo[index].stay.id },
                ) { index ->
                    StayInfoItem(
                        currentStays = currentStaysInfo,
                        navController = navController,
                        showMultiHomeIndicator = showMultiHomeIndicator,
                        accessCodesMap = accessCodesMap,
                    )(this, index)
                }
            }
        }

        /**
         * Homes header
         */
        item {
            // Always added, even when homes is empty, in which case no home cards follow.
            HomesListHeaderItem(homes = homes)
        }

        /**
         * Homes List
         */
        items(
            count = homes.size,
            key = { index -> homes[index].id.toString() },
        ) { index ->
            HomeCardItem(
                homes = homes,
                bookingAvailabilityMap = availabilityConfMap,
                stays = stays,
                navController = navController,
            )(this, index)
        }
    }
}

/**
 * Home screen preview
 */
@Preview
@Composable
fun HomeScreen_Preview() {
    EmberTheme(content = ComposableSingletonsHomeScreen.lambda_1)
}

/**
 * Pairs a visible draft with its home. `index` is the draft's position within its own home/year
 * list sorted by start, and it is used in the lazy item key.
 */
class FlexDraftInfo(
    val home: Home,
    val draft: Draft,
    val index: Int,
)

/**
 * A current stay with its home, the user's ownership of that home and the stay's checklists; the
 * checklist container is null when the stay has none.
 */
class CurrentStayInfo(
    val stay: Stay,
    val home: Home,
    val ownership: Ownership,
    val checklistContainer: StayChecklistContainer?,
)
