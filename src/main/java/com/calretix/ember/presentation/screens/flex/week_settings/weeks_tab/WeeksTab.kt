/*
 * Builds the scrollable weeks list for flex week settings. It groups weeks into consecutive spans
 * and attaches the stays that overlap them. It then splits the spans by calendar year: the current
 * and later years become sticky-headed sections of list items, and earlier years become a row of
 * buttons. Per-item expansion lives in a state map keyed by item id. An item is disabled with an
 * error while its year's flex draft is incomplete, and user actions pass the whole item to the
 * optional callbacks.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.common.consecutiveSpans
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.Status
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.home.CheckingMeta
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay.Status as StayStatus
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.flex.components.ListSectionHeader
import com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components.pastYearButtonsRows
import com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components.list_item.ListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope

/**
 * Section title for one year, for example 2025 gives "2025 Weeks".
 */
internal fun String.Companion.yearHeader(year : Int) : String = "$year Weeks"

internal val String.Companion.pastYearsHeader : String
    get () = "Past Years"

private val String.Companion.flexDraftInProgressErrTitle : String
    get() = "Draft still in progress"

/**
 * When end is null the draft-end sentence is dropped entirely; otherwise the date is formatted as
 * abbreviated month, day and year.
 */
private fun String.Companion.flexDraftInProgressErrBody(
    year : Int,
    end : LocalDate?
) : String =
    "You can edit your $year week preferences after all owners complete the draft.${end
        ?.let{ " The draft will end on ${it.format("MMM d, yyyy")}." } ?: ""}"

/**
 * today decides which years count as past, and defaultMaxRank is used for any year missing from
 * maxRanksByYear.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WeeksTab(
    modifier : Modifier = Modifier,
    today : LocalDate = LocalDate.now(),
    lazyListState : LazyListState = remember{ LazyListState() },
    scope : CoroutineScope = rememberCoroutineScope(),
    notificationPresenter : EMNotificationPresenter? = null,
    drafts : Map<Int, List<Draft>> = mapOf(),
    stays : List<Stay>,
    weeks : List<Week>,
    defaultMaxRank : Int = 52,
    maxRanksByYear : Map<Int, Int> = mapOf(),
    checkingMeta : CheckingMeta,
    availabilityConf : BookingAvailabilityConf,
    availableCleaningOptions : List<CleaningOption.Type> = listOf(),
    completedFlexDraftYears : List<Int> = listOf(),
    openConsecutiveWeeksInfoModal : ((
        weeks : ListItemData
    ) -> Unit)? = null,
    openEditBookingModal : ((displayWeeks : ListItemData) -> Unit)? = null,
    openNewBookingModal : ((
        displayWeeks : ListItemData
    ) -> Unit)? = null,
    openEditCleaningPreferenceModal : ((Stay)-> Unit)? = null,
    openPastYearWeeksScreen : ((Int) -> Unit)? = null,
    updateNights : (suspend (year : Int, newNights : List<Segment>) -> Pair<List<Week>, List<Stay>>)? = null
) {
    // Groups consecutive week spans into list items per year, split into past years and current/upcoming years
    val (pastYearsData, activeYearsData) = remember(
        weeks.map{ it.hashCode() }.toSet(),
        stays.map{ it.hashCode() }.toSet()
    ) {
        // Keys come from the date year of the first night of each span's first week, and a span
        // with no weeks or no nights is skipped.
        val itemsByYear = mutableMapOf<Int, MutableList<ListItemData>>()
        // A stay joins a span if it overlaps any week in it, so a stay that crosses two spans
        // appears in both items.
        weeks.consecutiveSpans().forEach { consecutiveWeeks ->
            consecutiveWeeks.firstOrNull()?.nights?.firstOrNull()?.let { night ->
                val spanStays = stays.filter { consecutiveWeeks.any { week -> it.overlaps(week) } }
                // Creates the year's list on first use and then appends to it; weeks inside each
                // item are sorted by start.
                itemsByYear[night.date.year] = (itemsByYear[night.date.year] ?: mutableListOf()).apply {
                    add(ListItemData(consecutiveWeeks.sortedBy { it.start }, spanStays))
                }
            }
        }
        val pastYears = mutableMapOf<Int, List<ListItemData>>()
        val activeYears = mutableMapOf<Int, List<ListItemData>>()
        // Drops items with no weeks so first() cannot fail, and orders each year's items by their
        // first week's start. A year below today's year is past: with today in 2024, 2023 is past
        // while 2024 and 2025 are active. Year order follows first appearance in the span list,
        // because these maps keep insertion order.
        itemsByYear
            .mapValues { (_, data) ->
                data
                    .filterNot { it.weeks.isEmpty() }
                    .sortedBy { it.weeks.first().start }
            }
            .forEach { (year, listItemDataList) ->
                (if (year < today.year) pastYears else activeYears)[year] = listItemDataList
            }
        // The remember keys are sets of hash codes, so a change in order or a duplicate alone does
        // not trigger a recompute.
        pastYears.toMap() to activeYears.toMap()
    }

    // Holds expansion flags by item id across recompositions; an id with no entry reads as
    // collapsed.
    val expandedItems = remember { mutableStateMapOf<String, Boolean>() }

    // Returns null for an item with no weeks or whose week-id year is in completedFlexDraftYears.
    // Otherwise it returns an error whose end date comes from the first draft of that year that is
    // not COMPLETE, and the date is left out if no such draft exists.
    fun getDisabledReason(
        item : ListItemData
    ) = item.weeks.firstOrNull()?.let {
        if (!completedFlexDraftYears.contains(it.id.year)) {
            ClientError(
                title = String.flexDraftInProgressErrTitle,
                body = String.flexDraftInProgressErrBody(
                    year = it.id.year,
                    end =  item.weeks.firstOrNull()?.id?.year
                        ?.let { drafts[it] }
                        ?.find { it.status != Status.COMPLETE }
                        ?.end
                )
            )
        } else null
    }

    // Active years come first, each as a sticky header followed by its items; past years follow as
    // a single header and button rows when any exist.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        (activeYearsData).forEach { (year, yearItems) ->
            stickyHeader {
                ListSectionHeader(
                    text = String.yearHeader(year)
                )
            }
            // Items are keyed by id so expansion and scroll position follow an item when the list
            // changes. Cancelled stays are filtered out before display, and max rank falls back to
            // defaultMaxRank when the item's year has no entry.
            items(
                count = yearItems.count(),
                itemContent = { index ->
                    val item = yearItems[index]
                    val activeStays = item.stays.filterNot { it.status == StayStatus.CANCELLED }
                    ListItem(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        scope = scope,
                        notificationPresenter = notificationPresenter,
                        weeks = item.weeks,
                        stays = activeStays,
                        maxRank = item.weeks.firstOrNull()?.id?.year?.let{ maxRanksByYear[it] }
                            ?: defaultMaxRank,
                        checkingMeta = checkingMeta,
                        availabilityConf = availabilityConf,
                        disabledReason = getDisabledReason(item),
                        availableCleaningOptions = availableCleaningOptions,
                        expanded = expandedItems[item.id] ?: false,
                        expandedOnChange = { expandedItems[item.id] = it },
                        openConsecutiveWeeksInfoModal = {
                            openConsecutiveWeeksInfoModal?.invoke(item)
                        },
                        openEditBookingModal = {
                            openEditBookingModal?.invoke(item)
                        },
                        openNewBookingModal = {
                            openNewBookingModal?.invoke(item)
                        },
                        openEditCleaningPreferenceModal = openEditCleaningPreferenceModal,
                        updateNights = { (updateNights ?: throw Error("invalid fn"))(year, it) }
                    )
                },
                key = { index -> yearItems[index].id }
            )
        }
        if (pastYearsData.isNotEmpty()) {
            stickyHeader(content = WeeksTabComposableSingletons.`lambda-1`())
            // Each button passes its past year to openPastYearWeeksScreen, and nothing happens
            // when that callback is null.
            pastYearButtonsRows(
                years = pastYearsData.keys.toList(),
                onClick = { openPastYearWeeksScreen?.invoke(it) }
            )
        }
    }

}

@Composable
@Preview
fun WeeksTab_Preview() {
    EmberTheme{
        // Renders the content produced by `lambda-2` inside EmberTheme.
        WeeksTabComposableSingletons.`lambda-2`()()
    }
}
