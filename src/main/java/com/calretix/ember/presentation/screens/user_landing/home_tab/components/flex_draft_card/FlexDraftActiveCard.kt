/*
 * Renders a card for an open draft window: a bold title, the window's closing time, a countdown,
 * the user's draft position and picks for the year, and action buttons. Private String.Companion
 * extensions supply the text, building AnnotatedStrings that pair a primary-coloured label span
 * with grey body spans. The composable keeps no state of its own and only reads its parameters.
 * Button presses and the countdown's end are passed up through the callback lambdas, and
 * hasStarted chooses between a single start button and an FAQ plus continue pair.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.flex_draft_card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.extensions.ordinalSuffix
import com.calretix.ember.extensions.string.NEWLINE
import com.calretix.ember.extensions.time.standardDateTimeFormat
import com.calretix.ember.presentation.components.CountdownView
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.MultiHomeIndicatorCardHeader
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.ZonedDateTime

private val String.Companion.title get() = "Your SmartDraft Window is Now Open!"

/**
 * Builds two lines: the grey lead sentence, a newline, then the closing time formatted by
 * standardDateTimeFormat in the same grey but bold.
 */
private fun String.Companion.subtitle(date: ZonedDateTime): AnnotatedString {
    val textStyle = typography.body1.toSpanStyle().copy(color = grey500)
    val dateStyle = typography.body1.toSpanStyle().copy(color = grey500, fontWeight = FontWeight.Bold)
    return AnnotatedString("You have exclusive access to the draft until", textStyle)
        .plus(AnnotatedString(NEWLINE))
        .plus(AnnotatedString(date.standardDateTimeFormat(), dateStyle))
}

/**
 * The position is printed as its digits followed by position.ordinalSuffix, after a
 * primary-coloured label that includes the year.
 */
private fun String.Companion.positionSubtitle(year: Int, position: Int): AnnotatedString {
    val labelStyle = typography.body2.toSpanStyle().copy(color = primary500)
    val textStyle = typography.body1.toSpanStyle().copy(color = grey500)
    return AnnotatedString(text = "$year Draft position: ", spanStyle = labelStyle)
        .plus(AnnotatedString(text = "$position${position.ordinalSuffix}", spanStyle = textStyle))
}

private fun String.Companion.picksSubtitle(year: Int, picks: List<Int>): AnnotatedString {
    val labelStyle = typography.body2.toSpanStyle().copy(color = primary500)
    val textStyle = typography.body1.toSpanStyle().copy(color = grey500)
    // Lists the picks as "1, 2, & 3"; the last pick is joined with ", & "
    val content = picks.let {
        // An empty list yields an empty string and a single pick such as [5] yields "5". With two
        // picks such as [4, 9], dropLast gives "4" and the tail gives ", & 9", for "4, & 9".
        if (picks.size <= 1) picks.joinToString(", ") else {
            val all = picks.dropLast(1).joinToString(", ")
            val lastConjunction = picks.lastOrNull()?.let { ", & $it" } ?: ""
            all + lastConjunction
        }

    }
    return AnnotatedString(text = "$year Draft Picks: ", spanStyle = labelStyle)
        .plus(AnnotatedString(text = content, spanStyle = textStyle))
}

private val String.Companion.getStartedBtn get() = "Get Started!"
private val String.Companion.draftFAQBtn get() = "Draft FAQs"
private val String.Companion.continueBtn get() = "Continue Draft"

@Composable
fun FlexDraftActiveCard(
    modifier: Modifier = Modifier,
    showMultiHomeIndicator: Boolean = false,
    homeName: String? = null,
    homeImageURL: String? = null,
    draftEnd: ZonedDateTime,
    draftYear: Int,
    draftPosition: Int,
    draftPicks: List<Int>,
    hasStarted: Boolean,
    loading: Boolean = false,
    faqOnClick: () -> Unit = {},
    getStartedOnClick: () -> Unit = {},
    continueOnClick: () -> Unit = {},
    onCountdownEnded: () -> Unit = {},
) {
    // The card has 8dp rounded corners and 8dp elevation on grey100. Everything inside is one
    // centred column with 16dp padding and 8dp gaps.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
        backgroundColor = grey100,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header appears only when the flag is set and both name and image URL are
            // non-null, so a missing name or image hides it even when the flag is true. The
            // full-width Spacer takes the rest of the row, which keeps the header at the start.
            if (showMultiHomeIndicator && homeName != null && homeImageURL != null)
                Row { MultiHomeIndicatorCardHeader(name = homeName, imageURL = homeImageURL); Spacer(Modifier.fillMaxWidth()) }
            Text(text = String.title, style = typography.h2, textAlign = TextAlign.Center, fontWeight = FontWeight.Bold, color = primary500)
            Text(text = String.subtitle(draftEnd), textAlign = TextAlign.Center)
            // now is read again on every recomposition and handed to CountdownView with draftEnd.
            // The card holds no timer itself and only forwards onCountdownEnded.
            val now = ZonedDateTime.now()
            CountdownView(now = now, end = draftEnd, showWarning = true, onEnded = onCountdownEnded)
            // This inner column uses zero spacing, overriding the outer 8dp gap, so the position
            // and picks lines sit directly together.
            Column(verticalArrangement = Arrangement.spacedBy(0.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = String.positionSubtitle(year = draftYear, position = draftPosition))
                Text(text = String.picksSubtitle(year = draftYear, picks = draftPicks))
            }
            // The loading flag reaches only the continue or get-started button, never the FAQ
            // button.
            if (hasStarted)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Weights 1 and 1.5 split the row's width 2:3, so the FAQ button takes 40% and
                    // the continue button 60%.
                    EMButton(
                        text = String.draftFAQBtn,
                        onClick = faqOnClick,
                        colors = ButtonDefaults.buttonColors(contentColor = primary500, backgroundColor = white),
                        border = BorderStroke(1.dp, primary500),
                        modifier = Modifier.weight(1f)
                    )
                    EMButton(
                        text = String.continueBtn,
                        onClick = continueOnClick,
                        loading = loading,
                        modifier = Modifier.weight(1.5f)
                    )
                }
            else EMButton(text = String.getStartedBtn, onClick = getStartedOnClick, loading = loading)
        }
    }
}

/**
 * The preview uses hasStarted = false, so it shows the Get Started branch. The home header is
 * hidden through the default flag, and the closing time is one hour after the preview is drawn.
 */
@Composable
fun FlexDraftActiveCard_Preview() = EmberTheme { FlexDraftActiveCard(hasStarted = false, draftYear = 2023, draftPosition = 8, draftPicks = listOf(1,2,3), draftEnd = ZonedDateTime.now().plusHours(1)) }
