/*
 * Renders a card that previews a user's upcoming draft. It shows a title with the start date, a
 * countdown to that start, the year's draft position and picks, and a button to learn more. The
 * private String.Companion helpers build the title text and the two-styled subtitle strings from
 * the card's parameters. FlexDraftPreviewCard picks among those helpers and stacks the results in
 * a centered column, keeping no state of its own between recompositions. Clicks, the loading flag
 * and the end of the countdown are all handled by the caller through the parameters.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.flex_draft_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.extensions.ordinalSuffix
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.components.CountdownView
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.MultiHomeIndicatorCardHeader
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import java.time.ZonedDateTime

/**
 * Formats the start date with the "MMMM d" pattern and then appends the ordinal suffix of its day
 * of month.
 */
private fun String.Companion.singularDraftTitle(startingAtDate: ZonedDateTime): String {
    return "Draft starts on ${
        startingAtDate.format("MMMM d")
    }${startingAtDate.dayOfMonth.ordinalSuffix}"
}

private fun String.Companion.subsequentDraftTitle(
    startingAtDate: ZonedDateTime,
    index: Int
): String {
    // The index is zero-based, but shares are counted from one, so index 1 becomes share number 2
    // followed by its ordinal suffix.
    val forShareNumber = index + 1
    val forShareString = "$forShareNumber${forShareNumber.ordinalSuffix}"
    return "Draft for your ${forShareString} share starts on ${
        startingAtDate.format("MMMM d")
    }${startingAtDate.dayOfMonth.ordinalSuffix}"
}

/**
 * Builds two spans so the label and the value can carry separate styles: the label uses body2 in
 * the primary color, and the number with its suffix uses body1 in grey.
 */
private fun String.Companion.positionSubtitle(year: Int, position: Int): AnnotatedString {
    return AnnotatedString(
        "$year Draft position: ",
        spanStyle = typography.body2.toSpanStyle().copy(color = primary500)
    ) + AnnotatedString(
        "$position${position.ordinalSuffix}",
        spanStyle = typography.body1.toSpanStyle().copy(color = grey500)
    )
}

private fun String.Companion.picksSubtitle(year: Int, picks: List<Int>): AnnotatedString {
    val string = AnnotatedString(
        "$year Draft Picks: ",
        spanStyle = typography.body2.toSpanStyle().copy(color = primary500)
    )

    // Joins the picks as "1, 2, & 3".
    val picksString = if (picks.count() <= 1) {
        // Zero picks give an empty string, and a single pick gives just that number with no
        // separator.
        picks.joinToString(", ")
    } else {
        // With two or more picks, all but the last are joined with commas and the last is added
        // after ", & ". So listOf(968, 1196) gives "968, & 1196", and listOf(1, 2, 3) gives "1, 2,
        // & 3".
        val newNames = picks.dropLast(1).joinToString(", ")
        val lastPick = picks.lastOrNull()?.let {
            ", & $it"
        } ?: ""

        newNames + lastPick
    }

    return string + AnnotatedString(
        picksString,
        spanStyle = typography.body1.toSpanStyle().copy(color = grey500)
    )
}

private fun String.Companion.getButtonLab(): String {
    return "Learn About Our Draft"
}

@Composable
fun FlexDraftPreviewCard(
    modifier: Modifier = Modifier,
    showMultiHomeIndicator: Boolean = false,
    homeName: String? = null,
    homeImageURL: String? = null,

    draftStart: ZonedDateTime,
    draftIndex: Int,
    draftYear: Int,
    draftPosition: Int,
    draftPicks: List<Int>,
    loading: Boolean = false,

    learnMoreOnClick: () -> Unit = {},
    onCountdownEnded: () -> Unit = {}
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = grey100,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All three conditions must hold. If the name or the image URL is null, the header row
            // is left out even when the indicator is requested.
            if (showMultiHomeIndicator && homeName != null && homeImageURL != null) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    MultiHomeIndicatorCardHeader(
                        imageURL = homeImageURL,
                        name = homeName
                    )

                    // Stretches the row to the available width, so the header sits at the start
                    // instead of being centered by the outer column.
                    Spacer(modifier = Modifier.fillMaxWidth())
                }
            }
            // A positive draft index selects the per-share title. Zero or any negative index
            // selects the single-draft title.
            Text(
                text = if (draftIndex > 0) String.subsequentDraftTitle(
                    draftStart,
                    draftIndex
                ) else String.singularDraftTitle(
                    draftStart
                ),
                style = typography.h3,
                color = primary500,
                fontWeight = FontWeight.Bold
            )

            // The current time is read again on every recomposition, and the draft start is the
            // countdown's end; onCountdownEnded is passed through as the end callback.
            CountdownView(
                now = ZonedDateTime.now(),
                end = draftStart,
                showWarning = false,
                onEnded = onCountdownEnded
            )

            // The inner column has no spacing, which keeps the position and picks lines together
            // instead of apart by the outer column's 8 dp gaps.
            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = String.positionSubtitle(
                        year = draftYear,
                        position = draftPosition
                    )
                )
                Text(
                    text = String.picksSubtitle(
                        year = draftYear,
                        picks = draftPicks
                    )
                )
            }

            EMButton(
                onClick = learnMoreOnClick,
                loading = loading,
                text = String.getButtonLab()
            )
        }
    }
}

/**
 * The preview uses index 0 and two picks, so it shows the single-draft title. It passes no image
 * URL, so the multi-home header stays hidden even though the indicator is requested.
 */
@Preview
@Composable
fun FlexDraftPreviewCard_Preview() {
    EmberTheme {
        FlexDraftPreviewCard(
            modifier = Modifier.fillMaxWidth(),
            draftStart = ZonedDateTime.parse("2024-01-04T04:00:00Z"),
            draftIndex = 0,
            draftYear = 2025,
            draftPosition = 11,
            draftPicks = listOf(968, 1196),
            showMultiHomeIndicator = true,
            homeName = "Sample Home"
        )
    }
}
