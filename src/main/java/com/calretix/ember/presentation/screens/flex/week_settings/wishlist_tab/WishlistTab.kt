/*
 * Shows the owner's week wish lists as a scrolling column grouped by year, from the current year
 * onward, each year under a sticky header. Each wish is paired with the block its target ID names.
 * Ungranted wishes come before granted ones, and wishes with no matching block are left out. Taps
 * and the create button go to the caller's callbacks only for years whose flex draft is completed.
 * For other years, a tap shows a draft-in-progress error through the notification presenter
 * instead.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.wishlist_tab

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.Status as CommonStatus
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.HighlightableView
import com.calretix.ember.presentation.components.flex.localWishSelectionListItemLocator
import com.calretix.ember.presentation.screens.flex.components.ListSectionHeader
import com.calretix.ember.presentation.screens.flex.week_settings.wishlist_tab.components.CreateWishButton
import com.calretix.ember.presentation.screens.flex.week_settings.wishlist_tab.components.ListItem
import com.calretix.ember.presentation.screens.flex.week_settings.wishlist_tab.components.ListItemData
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDate

// region localization

private fun String.Companion.yearSectionTitle(year: Int) = "${year} Wish List"

private val String.Companion.flexDraftInProgressErrTitle
    get() = "Draft still in progress"

/**
 * The end sentence is appended only when a date is given. For example, year 2025 with a null end
 * yields just the first sentence.
 */
private fun String.Companion.flexDraftInProgressErrBody(year: Int, end: LocalDate?) =
    "You can edit your $year week preferences after all owners complete the draft." +
            (end?.let { " The draft will end on ${it.format("MMM d, yyyy")}." } ?: "")

// endregion localization

// region view

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WishlistTab(
    modifier: Modifier = Modifier,
    today: LocalDate = LocalDate.now(),
    lazyListState: LazyListState = remember { LazyListState() },
    notificationPresenter: EMNotificationPresenter? = null,
    drafts: Map<Int, List<Draft>> = mapOf(),
    defaultMaxRank: Int = 52,
    maxRanksByYear: Map<Int, Int> = mapOf(),
    maxWishes: Int = 3,
    completedFlexDraftYears: List<Int> = listOf(),
    wishlists: Map<Int, List<Wish>> = mapOf(),
    blocks: Map<Int, List<Block>> = mapOf(),
    wishOnClick: ((Wish) -> Unit)? = null,
    createWishOnClick: ((Int) -> Unit)? = null,
) {

    // The list is rebuilt when the per-year sets of wish hash codes or the blocks change; reordering wishes
    // within a year does not change the key.
    val sortedListItemsByYear = remember(
        wishlists.values.map { wishes -> wishes.map { it.hashCode() }.toSet() }.toSet(),
        blocks
    ) {
        // Drops past years, so a wish list keyed 2023 is hidden when today is in 2024. A wish
        // whose targetBlockID matches no block in that year's blocks, or whose year has no blocks
        // at all, yields no item. Sorting by the granted test puts false before true, so ungranted
        // wishes lead. Because the sort is stable, each group keeps its incoming order.
        wishlists.filter { it.key >= today.year }
            .map { (year, wishes) ->
                val listItems = wishes.mapNotNull { wish ->
                    blocks[year]?.find { it.id == wish.targetBlockID }
                        ?.let { ListItemData(wish = wish, block = it) }
                }.sortedBy { it.wish.status == Status.GRANTED }
                // Pairs are then ordered by year ascending, so sections appear oldest first no
                // matter how the map iterates.
                year to listItems
            }
            .sortedBy { (year, _) -> year }
    }

    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Each year emits its sticky header, then its wish rows, then at most one create button.
        sortedListItemsByYear.forEach { (year, listItems) ->
            stickyHeader { ListSectionHeader(text = String.yearSectionTitle(year)) }
            // Item keys must be unique across the whole column, not just within one year, because
            // all sections share one LazyColumn.
            items(listItems.size, key = { index -> listItems[index].id }) { index ->
                val listItem = listItems[index]
                // The block ID, not the wish ID, is passed as the highlight id, so lookups through
                // localWishSelectionListItemLocator refer to blocks.
                HighlightableView(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    id = listItem.block.id,
                    providable = localWishSelectionListItemLocator,
                    content = { modifer ->
                        ListItem(
                            modifier = modifer,
                            data = listItem,
                            maxRanking = maxRanksByYear[listItem.block.start.year]
                                ?: defaultMaxRank,
                            onClick = {
                                completedFlexDraftYears.let { yearsCompleted ->
                                    if (yearsCompleted.contains(listItem.wish.year)) wishOnClick?.invoke(
                                        listItem.wish
                                    )
                                    else notificationPresenter?.show(
                                        error = ClientError(
                                            title = String.flexDraftInProgressErrTitle,
                                            body = String.flexDraftInProgressErrBody(
                                                year = listItem.wish.year,
                                                end = drafts[listItem.wish.year]
                                                    ?.firstOrNull { it.status != CommonStatus.COMPLETE }
                                                    ?.end
                                            )
                                        )
                                    )
                                }
                            })
                    })
            }
            // The create button is offered only for years listed as draft-completed, matching the
            // rule the row taps enforce.
            if (completedFlexDraftYears.contains(year)) {
                // Counts the year's listed rows whose granted flag is false. Granted rows do not
                // use up the limit.
                val createCount = listItems.count { !it.granted }
                // With maxWishes 3, two ungranted rows show the button and three hide it. Wishes
                // dropped for lacking a block are not counted.
                if (createCount < maxWishes) item {
                    CreateWishButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        year = year,
                        onClick = remember(createWishOnClick, year) {
                            {
                                // The remembered lambda is recreated only when the callback or the
                                // year changes, so recompositions reuse the same click handler.
                                createWishOnClick?.invoke(year)
                            }
                        })
                }
            }
        }
    }
}

// endregion view

// region preview

@Composable
@Preview(showBackground = true)
fun WishlistTab_Preview() {
    // Renders the tab inside the app theme for the design-time preview.
    EmberTheme {
        ComposableSingletonsWishlistTab.`lambda-1`()
    }
}

// endregion preview
