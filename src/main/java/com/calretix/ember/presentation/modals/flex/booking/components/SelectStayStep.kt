/*
 * Renders the flex booking step where the user picks a stay to edit: a back button, a title and a
 * scrolling list of stay cards in check-in order. It extends SelectStaysStepState, which supplies
 * the stays, while the scaffold scope supplies the loading flag and the padding values supply the
 * sheet's insets. Taps leave only through the optional callbacks, so a null callback makes that
 * tap do nothing.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.week.night.StaySegment
import com.calretix.ember.presentation.components.flex.FlexStayCard
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography

/**
 * Read as String.title for the heading below.
 */
private val String.Companion.title: String
    get() { return "Select a stay to edit" }

@Composable
internal fun SelectStaysStepState.SheetContent (
    modifier: Modifier = Modifier,
    scaffoldScope: FlexBookingModalScaffoldScope,
    paddingValues: PaddingValues,
    backOnClick: (() -> Unit)? = null,
    stayOnClick: ((stay: StaySegment) -> Unit)? = null
){
    // Sorts into a new list, so cards follow check-in date whatever order the state holds.
    val stays = this.stays.sortedBy { it.checkIn }

    Column(
        modifier = modifier
            .padding(
                top = paddingValues.calculateTopPadding()
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Disabled while the scaffold is loading.
        BackButton(
            enabled = !scaffoldScope.loading,
            onClick = backOnClick
        )
        Text(
            text = String.title,
            modifier = Modifier
                .padding(horizontal = 24.dp),
            color = primary500,
            fontWeight = FontWeight.Bold,
            style = typography.h2
        )
        LazyColumn(
            contentPadding = PaddingValues(
                start = 24.dp,
                top = 8.dp,
                end = 24.dp,
                bottom = paddingValues.calculateBottomPadding() + 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(
                count = stays.size,
                key = { index -> stays[index].id }
            ) { index ->
                val stay = stays[index]

                FlexStayCard(
                    checkIn = stay.checkIn,
                    checkOut = stay.checkOut,
                    cleanOpt = stay.cleanOpt,
                    onClick = { stayOnClick?.invoke(stay) }
                )
            }
        }
    }
}

/**
 * Previews the step inside EmberTheme.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
internal fun SelectStayStep_Preview() {
    EmberTheme {
        ComposableSingletonsSelectStayStepKt.`lambda-2`()
    }
}
