/*
 * Shows a bottom-sheet modal announcing when the SmartDraft opens. It passes two content slots to
 * FlexDraftIntroModalBase: a bottom bar with an FAQ button wired to the caller's callback, and a
 * sheet with an optional video launcher followed by a centered title and body. Each piece of copy
 * is a private extension on String.Companion, and the body builds its text from the draft start
 * time.
 */
package com.calretix.ember.presentation.modals.flex.draft_learn_more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.calretix.ember.extensions.ordinalSuffix
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMPlayerLauncherButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.flex.components.FlexDraftIntroModalBase
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography

import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * Label for the single bottom-bar button, whose click is handed straight to readFAQOnClick.
 */
private const val READ_FAQ_BTN = "Read SmartDraft FAQs"

private val String.Companion.title: String
    get() = "It\u2019s almost time to choose your weeks!"

// Body text with the draft start date and key phrases in bold
private fun String.Companion.body(start: ZonedDateTime): AnnotatedString =
    AnnotatedString(
        "On " + start.format("MMMM d") + start.dayOfMonth.ordinalSuffix,
        typography.body1.copy(fontWeight = FontWeight.Bold).toSpanStyle()
    ) + AnnotatedString(
        " you'll have ",
        typography.body1.toSpanStyle()
    ) + AnnotatedString(
        "exclusive access",
        typography.body1.copy(fontWeight = FontWeight.Bold).toSpanStyle()
    ) + AnnotatedString(
        " for ",
        typography.body1.toSpanStyle()
    ) + AnnotatedString(
        "48 hours",
        typography.body1.copy(fontWeight = FontWeight.Bold).toSpanStyle()
    ) + AnnotatedString(
        " to choose your weeks! Ember\u2019s SmartDraft\u2122 system makes the process easy and fair for everyone. Read our FAQs for information about how our draft system works.",
        typography.body1.toSpanStyle()
    )

/**
 * Launcher label, read only when a video URL is present.
 */
private val String.Companion.button: String
    get() = "Watch Intro"

/**
 * If no state is passed, a fresh remembered modal state is used, and the FAQ callback defaults to
 * doing nothing; draftStart has no default because the body text needs it.
 */
@Composable
fun FlexDraftLearnMoreModal(
    state: EMModalState = rememberEMModalState(),
    draftStart: ZonedDateTime,
    videoURL: String?,
    thumbnailURL: String?,
    readFAQOnClick: () -> Unit = {}
) {
    // All layout and sheet behaviour is left to the base modal; this function only fills its two
    // slots.
    return FlexDraftIntroModalBase(
        state = state,
        bottomBarContent = {
            EMButton(
                text = READ_FAQ_BTN,
                onClick = readFAQOnClick
            )
        },
        sheetContent = {
            videoURL?.let {
                // The launcher appears only when videoURL is non-null, while a null thumbnailURL
                // is still passed through, so a video can appear without a thumbnail.
                EMPlayerLauncherButton(
                    label = String.button,
                    videoURL = it,
                    thumbnailURL = thumbnailURL
                )
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The explicit SemiBold weight overrides whatever weight typography.h2 carries.
                Text(
                    text = String.title,
                    style = typography.h2,
                    color = primary500,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp
                )

                // The bold span styles inside the AnnotatedString take precedence over the plain
                // body1 style given here, so the date, "exclusive access" and "48 hours" stay
                // bold.
                Text(
                    text = String.body(draftStart),
                    style = typography.body1,
                    color = grey500,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            }
        }
    )
}

@Preview
@Composable
fun FlexDraftLearnMoreModal_Previews() {
    EmberTheme {
        // value = Expanded makes the modal open at once, so the preview has visible content.
        FlexDraftLearnMoreModal(
            state = rememberEMModalState(
                value = ModalBottomSheetValue.Expanded
            ),
            draftStart = run {
                // with(DayOfWeek.SATURDAY) moves to Saturday of the current Monday-based week. A
                // Wednesday becomes the Saturday three days later, and a Sunday becomes the day
                // before, so the preview date can fall in the past.
                ZonedDateTime.now().with(DayOfWeek.SATURDAY)
            },
            videoURL = "https://video.example",
            thumbnailURL = null
        )
    }
}
