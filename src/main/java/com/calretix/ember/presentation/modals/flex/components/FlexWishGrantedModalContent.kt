/*
 * Builds the body of a modal that confirms a traded wish-list week was granted: an icon, a title,
 * a description and a "Got it" button that calls the caller's close callback. The description has
 * two forms. If both the offered and granted blocks are known, descDetails builds styled text with
 * both date ranges in bold, each shortened by formattedDate. Otherwise a generic sentence is
 * shown. The copy lives in private extensions on String.Companion, so it is read as String.title
 * and so on.
 */
package com.calretix.ember.presentation.modals.flex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography

import java.time.LocalDate

@Composable
fun FlexWishGrantedModalContent(
    modifier: Modifier = Modifier,
    offeredBlock: Block?,
    grantedBlock: Block?,
    closeOnClick: (() -> Unit)? = null,
) {
    // Both top and horizontal padding are applied, and the 32dp spacing separates the icon, the
    // text group and the button.
    Column(
        modifier = modifier
            .padding(top = 48.dp, bottom = 24.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = CenterHorizontally,
    ) {
        EMIcon.magicWand.View(Modifier.size(80.dp), tint = primary500)

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = CenterHorizontally,
        ) {
            Text(
                text = String.title,
                color = primary500,
                fontWeight = FontWeight.SemiBold,
                style = typography.h2,
            )

            // The detailed text needs both blocks. If either one is null, the generic sentence is
            // shown instead.
            when {
                offeredBlock != null && grantedBlock != null -> {
                    // No style argument is passed here because the body1 styling comes from the
                    // spans inside the AnnotatedString.
                    Text(
                        text = String.descDetails(offeredBlock, grantedBlock),
                        color = grey700,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center,
                    )
                }

                else -> {
                    Text(
                        text = String.desc,
                        color = grey700,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center,
                        style = typography.body1,
                    )
                }
            }
        }

        EMButton(
            onClick = remember(closeOnClick) { { closeOnClick?.invoke() } },
            text = String.doneBtn,
        )
    }
}

/**
 * The offered range crosses a year boundary, while the granted range falls within one month. This
 * exercises the first and last branches of formattedDate.
 */
@Preview
@Composable
fun FlexWishGrantedModalContent_Preview() {
    EmberTheme {
        Box(
            modifier = Modifier
                .wrapContentHeight(align = CenterVertically),
        ) {
            FlexWishGrantedModalContent(
                offeredBlock = createMockFlexBlock(
                    start = LocalDate.of(2024, 3, 11),
                    end = LocalDate.of(2025, 4, 1),
                ),
                grantedBlock = createMockFlexBlock(
                    start = LocalDate.of(2025, 7, 11),
                    end = LocalDate.of(2025, 7, 18),
                ),
            )
        }
    }
}

/**
 * These private String.Companion properties return fixed English text on each read.
 */
private val String.Companion.title: String
    get() = "Your wish has been granted!"

private val String.Companion.desc: String
    get() = "Congratulations! SmartDraft was able to automatically give you this wish list week for one of the weeks you offered to trade."

private val String.Companion.doneBtn: String
    get() = "Got it"

private fun String.Companion.descDetails(
    offeredBlock: Block,
    grantedBlock: Block
): AnnotatedString {
    // Every piece shares body1's span style, and the date pieces are copies of it with bold
    // weight.
    val span = typography.body1.toSpanStyle()
    // The granted range comes before the offered range, matching the wording "wish list week of X
    // for Y".
    return AnnotatedString("Congratulations! SmartDraft was able to automatically give you your wish list week of\n", span) +
        AnnotatedString(formattedDate(grantedBlock.start, grantedBlock.end), span.copy(fontWeight = FontWeight.Bold)) +
        AnnotatedString(" for ", span) +
        AnnotatedString(formattedDate(offeredBlock.start, offeredBlock.end), span.copy(fontWeight = FontWeight.Bold)) +
        AnnotatedString(".", span)
}

private fun String.Companion.formattedDate(
    start: LocalDate,
    end: LocalDate,
): String {
    // The year check must come first. For example, March 2024 to March 2025 has the same month, so
    // checking the month alone would drop both years and show only the end day. Within one year
    // the year is left out, and within one month the end shows just its day, as in 2025-07-11 to
    // 2025-07-18 using "MMMM d" and "d".
    return when {
        start.year != end.year -> "${start.format("MMMM d, yyyy")} - ${end.format("MMMM d, yyyy")}"
        start.month != end.month -> "${start.format("MMMM d")} - ${end.format("MMMM d")}"
        else -> "${start.format("MMMM d")} - ${end.format("d")}"
    }
}
