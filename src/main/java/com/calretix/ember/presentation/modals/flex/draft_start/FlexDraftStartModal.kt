/*
 * Shows the modal that opens a SmartDraft for a given year, built on the shared intro modal base
 * with a sheet slot and a bottom bar slot. The year and draft end time become the title and body
 * text through private `String.Companion` helpers. The two buttons only forward the caller's
 * callbacks. The video launcher appears only when a video URL is given. Modal state comes from the
 * caller or is remembered per composition.
 */
package com.calretix.ember.presentation.modals.flex.draft_start

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.extensions.time.standardDateTimeFormat
import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMPlayerLauncherButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.flex.components.FlexDraftIntroModalBase
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white
import java.time.ZonedDateTime

private const val START_BTN = "Start SmartDraft"
private const val READ_FAQ_BTN = "Read SmartDraft FAQs"
/**
 * The year is inserted as is, so 2023 gives "It’s time to choose your weeks for 2023!".
 */
private fun String.Companion.title(year: Int) = "It’s time to choose your weeks for $year!"
/**
 * Joins two AnnotatedStrings so that only the deadline clause is bold. Both spans start from
 * `typography.body1`, so the font weight is the only difference.
 */
private fun String.Companion.body(end: ZonedDateTime) =
    AnnotatedString("You have until ${end.standardDateTimeFormat()}",
        spanStyle = typography.body1.copy(fontWeight = FontWeight.Bold).toSpanStyle()) +
            AnnotatedString(" to choose your favorite dates. Ember’s SmartDraft system makes the process easy and fair for everyone. Read our FAQs for information about how our draft system works.",
                spanStyle = typography.body1.toSpanStyle())
/**
 * This is a property rather than a constant, so the call site reads `String.button` just like the
 * other helpers.
 */
private val String.Companion.button: String
    get() = "Watch Intro"

/**
 * The first parameter has a default, so callers must either pass `state` or name `year`,
 * `draftEnd` and the URLs.
 */
@Composable
fun FlexDraftStartModal(
    state: EMModalState = rememberEMModalState(),
    year: Int,
    draftEnd: ZonedDateTime,
    videoURL: String?,
    thumbnailURL: String?,
    startDraftOnClick: () -> Unit = {},
    readFAQOnClick: () -> Unit = {}
) {
    var showState by remember { mutableStateOf(true) }
    // The bottom bar puts the primary start action first. The FAQ action follows as an outlined
    // variant with a white background, primary500 text, a 1dp primary100 border and no elevation.
    FlexDraftIntroModalBase(
        state = state,
        bottomBarContent = {
            EMButton(text = START_BTN, onClick = startDraftOnClick)
            EMButton(
                text = READ_FAQ_BTN,
                elevation = zeroButtonElevation(),
                colors = ButtonDefaults.buttonColors(backgroundColor = white, contentColor = primary500),
                border = BorderStroke(1.dp, primary100),
                onClick = readFAQOnClick
            )
        },
        sheetContent = {
            if (videoURL != null) {
                // Reached only inside the non-null check, so `videoURL` is smart-cast to String,
                // while a null `thumbnailURL` is passed through as is.
                EMPlayerLauncherButton(label = String.button, videoURL = videoURL, thumbnailURL = thumbnailURL)
            }

            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    color = primary500,
                    text = String.title(year),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp,
                    style = typography.h2
                )

                // The body's own span styles set the bold deadline, and `color` and alignment
                // apply to the whole text.
                Text(
                    color = grey500,
                    text = String.body(draftEnd),
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                    style = typography.body1
                )
            }
        }
    )
}

@Preview
@Composable
fun FlexDraftStartModal_Previews() {
    EmberTheme {
        // The deadline is two days from the moment of rendering, so the formatted date changes
        // between preview runs.
        val time = ZonedDateTime.now().plusDays(2)

        // The default modal state and no-op callbacks are used, so the preview buttons do nothing.
        FlexDraftStartModal(
            year = 2023,
            draftEnd = time,
            videoURL = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.appspot.com/o/flex%2Fintro-videos%2F31%2Fintro.mov?alt=media&token=FIREBASE_TOKEN_PLACEHOLDER",
            thumbnailURL = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.appspot.com/o/10%2F1a.jpg?alt=media&token=FIREBASE_TOKEN_PLACEHOLDER",
        )
    }
}
