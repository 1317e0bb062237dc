/*
 * Renders a user's stay history as one scrolling list. Groups of current, upcoming and past or
 * cancelled stays each sit under a sticky header. StayHistoryList reads every group from its state
 * and hands each group, a flag and that group's click callback to an items getter, which is built
 * once per LazyColumn content pass. The Past/Canceled header only reports the tapped tab through a
 * callback, and the list then reads state.showCancelled to choose which group to draw. The scroll
 * callback is driven by the first visible item index, so it runs only when that index changes.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.components.stay.StayHistoryCard
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.primary700
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.white

/**
 * Private getters on String.Companion, so the two tab labels are read as
 * String.pastStaysHeaderButton and String.cancelledStaysHeaderButton; each returns a fixed
 * literal.
 */
private val String.Companion.pastStaysHeaderButton get() = "Past"
private val String.Companion.cancelledStaysHeaderButton get() = "Canceled"

/**
 * The number is centred in a fixed 15dp square; clip comes before background, so the fill takes
 * the 4dp rounded shape instead of a plain square.
 */
@Composable
private fun StayCountBadge(
    modifier: Modifier = Modifier,
    count: Int,
    textColor: Color = white,
    backgroundColor: Color = primary500,
) = Text(
    text = count.toString(),
    modifier = modifier
        .size(15.dp)
        .clip(RoundedCornerShape(4.dp))
        .background(color = backgroundColor),
    color = textColor,
    fontSize = 10.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = suisse,
    textAlign = TextAlign.Center,
    lineHeight = 9.sp,
)

/**
 * Modifier order matters here: the first bottom padding is applied outside the white background,
 * leaving a 12dp gap below the header, while the 24dp by 8dp padding after background sits inside
 * the white area.
 */
@Composable
internal fun TextHeader(
    modifier: Modifier = Modifier,
    text: String,
    count: Int? = null,
) = Row(
    modifier = modifier
        .padding(bottom = 12.dp)
        .fillMaxWidth()
        .background(color = white)
        .padding(
            horizontal = 24.dp,
            vertical = 8.dp,
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    Text(
        text = text,
        color = grey500,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = suisse,
    )

    // A null or zero count shows only the text; count = 3 adds a badge reading "3", with an 8dp
    // gap after the text.
    if (count != null && count > 0) {
        StayCountBadge(
            modifier = Modifier.padding(start = 8.dp),
            count = count,
        )
    }
}

/**
 * Colours swap on selection. A selected button is a white card with primary500 text and badge,
 * raised 8dp. An unselected one is a flat primary500 card with white text and a darker primary700
 * badge. Unlike TextHeader, the badge is drawn even for a count of 0.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PastCancelledStayHeaderButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    title: String,
    count: Int,
) = Card(
    modifier = modifier
        .height(40.dp),
    onClick = onClick,
    backgroundColor = if (selected) white else primary500,
    shape = RoundedCornerShape(4.dp),
    elevation = if (selected) 8.dp else 0.dp,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(end = 8.dp),
            text = title,
            color = if (selected) primary500 else white,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = suisse,
        )
        StayCountBadge(
            count = count,
            backgroundColor = if (selected) primary500 else primary700,
        )
    }
}

/**
 * Holds no state of its own: a tap only calls updateShowCancelled, so the selection moves only if
 * the caller stores the value and passes it back as showCancelled. Because the buttons get
 * !showCancelled and showCancelled, exactly one of them is selected at a time.
 */
@Composable
internal fun PastCancelledStayHeader(
    modifier: Modifier = Modifier,
    showCancelled: Boolean,
    pastStaysCount: Int,
    cancelledCount: Int,
    updateShowCancelled: (Boolean) -> Unit,
) = Box(
    modifier = modifier
        .padding(bottom = 12.dp)
        .padding(horizontal = 24.dp),
    contentAlignment = Alignment.TopStart,
) {
    Card(
        shape = RoundedCornerShape(8.dp),
        backgroundColor = primary500,
    ) {
        Row(
            modifier = Modifier.padding(4.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons take weight(1f), so they split the padded row into equal halves with an
            // 8dp gap between them.
            PastCancelledStayHeaderButton(
                modifier = Modifier.weight(1f),
                onClick = { updateShowCancelled(false) },
                selected = !showCancelled,
                title = String.pastStaysHeaderButton,
                count = pastStaysCount,
            )
            PastCancelledStayHeaderButton(
                modifier = Modifier.weight(1f),
                onClick = { updateShowCancelled(true) },
                selected = showCancelled,
                title = String.cancelledStaysHeaderButton,
                count = cancelledCount,
            )
        }
    }
}

/**
 * The three title builders differ only in their base text; each passes its count to pluralize
 * along with a title that holds the %{s} marker.
 */
internal fun String.Companion.currentStaysTitle(
    count: Int,
) = "Current stay%{s}".pluralize(count)

internal fun String.Companion.upcomingStaysTitle(
    count: Int,
) = "Upcoming stay%{s}".pluralize(count)

internal fun String.Companion.pastStaysTitle(
    count: Int,
) = "Past stay%{s}".pluralize(count)

/**
 * The result is Unit? because of home?.let: with a null home nothing is drawn and null is
 * returned; otherwise the card is drawn, with showDate passed on as showDateCardsInactive.
 */
@Composable
internal fun StayHistoryListItem(
    modifier: Modifier = Modifier,
    home: Home?,
    stay: Stay,
    showHome: Boolean = false,
    showDate: Boolean = false,
    onClick: (() -> Unit)? = null,
    futurePenaltyOnClick: (() -> Unit)? = null,
    pastPenaltyOnClick: (() -> Unit)? = null,
): Unit? = home?.let {
    StayHistoryCard(
        modifier = modifier,
        stay = stay,
        home = home,
        showHome = showHome,
        showDateCardsInactive = showDate,
        onClick = onClick,
        futurePenaltyOnClick = futurePenaltyOnClick,
        pastPenaltyOnClick = pastPenaltyOnClick,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StayHistoryList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    state: StayHistoryListState,
    scrollOffsetUpdated: ((Float) -> Unit)? = null,
    bookAStayOnClick: (() -> Unit)? = null,
    currentStayOnClick: ((Stay) -> Unit)? = null,
    upcomingStayOnClick: ((Stay) -> Unit)? = null,
    pastStayOnClick: ((Stay) -> Unit)? = null,
    cancelledStayOnClick: ((Stay) -> Unit)? = null,
    futurePenaltyOnClick: ((Stay) -> Unit)? = null,
    pastPenaltyOnClick: ((Stay) -> Unit)? = null,
) {
    // The list state is remembered here and given to LazyColumn so that this function can read the
    // first visible item index.
    val listState = rememberLazyListState()
    // derivedStateOf makes readers update only when the index itself changes, not on every pixel
    // of scroll within the same item.
    val firstVisibleItemIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }

    // Reports 1 while the list is scrolled to the top, 0 otherwise
    LaunchedEffect(firstVisibleItemIndex) {
        // The effect is keyed on the index, so it runs on first composition and then on each
        // change; going from index 2 to 1 sends 0f again, and going from 1 to 0 sends 1f.
        scrollOffsetUpdated?.invoke(if (firstVisibleItemIndex == 0) 1f else 0f)
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
    ) {
        // Every card gets both penalty callbacks; past and cancelled groups show their dates
        // inactive.
        val itemsGetter = StayHistoryItemsGetter(this, state, futurePenaltyOnClick, pastPenaltyOnClick)

        // The current group, header included, appears only when there are current stays.
        if (state.currentStays.isNotEmpty()) {
            stickyHeader { CurrentStaysHeaderItem(state = state)(this) }
            itemsGetter(state.currentStays, false, currentStayOnClick)
        }
        // The upcoming header is always added; when there are no upcoming stays, a zero-state item
        // carrying bookAStayOnClick takes the place of the cards.
        stickyHeader { UpcomingStaysHeaderItem(state = state)(this) }
        if (state.upcomingStays.isNotEmpty()) {
            itemsGetter(state.upcomingStays, false, upcomingStayOnClick)
        } else {
            item { UpcomingStaysZeroItem(bookAStayOnClick = bookAStayOnClick)(this) }
        }

        // The section appears if either list has stays, but the toggle still chooses which list to
        // show, so picking an empty list leaves only the header.
        if (state.pastStays.isNotEmpty() || state.cancelledStays.isNotEmpty()) {
            // The selected home decides when there is one: a non-LIMITED selected home gives false
            // even if other homes are LIMITED. Only when selectedHome is null does any LIMITED
            // home in state.homes turn the tabs on.
            val shouldShowPastCancelledTabs = state.selectedHome
                ?.let { it.homeType == HomeType.LIMITED }
                ?: state.homes.any { it.homeType == HomeType.LIMITED }

            if (shouldShowPastCancelledTabs) {
                stickyHeader { PastCancelledStaysHeaderItem(state = state)(this) }
            } else {
                stickyHeader { PastStaysHeaderItem(state = state)(this) }
            }

            // Both lists pass true, so cancelled stays also show their dates inactive.
            when (state.showCancelled) {
                // showCancelled picks the list whichever of the two headers was added above.
                true -> itemsGetter(state.cancelledStays, true, cancelledStayOnClick)
                else -> itemsGetter(state.pastStays, true, pastStayOnClick)
            }
        }
    }
}

@Preview
@Composable
fun StayHistoryList_Preview() {
    EmberTheme {
    }
}
