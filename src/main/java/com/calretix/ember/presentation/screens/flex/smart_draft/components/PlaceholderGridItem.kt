/*
 * Draws a fixed-height, flat card for one placeholder pick, with the label "PICK n" centered in
 * small grey text. The type decides the card background and whether a delimiter and a
 * primary-colored suffix follow the label. The suffix strings are declared here as extensions on
 * String's companion and read back through the type's suffix property. A preview shows the three
 * type variants.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography

@Composable
fun PlaceholderGridItem(
    modifier: Modifier = Modifier,
    pick: Int,
    type: PlaceholderGridItemType,
) {
    Card(
        modifier = modifier.height(56.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = type.backgroundColor,
        elevation = 0.dp,
    ) {
        // One 10sp style is the base for the whole text, and a recolored copy becomes the suffix
        // span, so the label and the suffix match in size and differ only in color.
        val typeStyle = typography.body2.copy(
            fontSize = 10.sp,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The suffix, when present, follows a delimiter and is highlighted in the primary color
            Text(
                text = AnnotatedString(String.pickLabel(pick)) +
                        (type.suffix?.let {
                            // For example, READY with pick 3 gives "PICK 3  ·  SELECT BELOW".
                            // REGULAR has a null suffix, so an empty string is appended and only
                            // "PICK 3" shows.
                            AnnotatedString(String.delimiter) +
                                    AnnotatedString(
                                        it,
                                        typeStyle.copy(color = primary500)
                                            .toSpanStyle()
                                    )
                        } ?: AnnotatedString("")),
                color = grey500,
                textAlign = TextAlign.Center,
                style = typeStyle,
            )
        }
    }
}

@Preview
@Composable
fun PlaceholderGridItem_Preview() {
    EmberTheme {
        // Each variant uses pick 1, so only the background and the suffix differ between them.
        PlaceholderGridItem(
            pick = 1,
            type = PlaceholderGridItemType.REGULAR,
        )
        PlaceholderGridItem(
            pick = 1,
            type = PlaceholderGridItemType.READY,
        )
        PlaceholderGridItem(
            pick = 1,
            type = PlaceholderGridItemType.EDITING,
        )
    }
}

private fun String.Companion.pickLabel(pick: Int) = "PICK $pick"

private val String.Companion.delimiter get() = "  \u00b7  "

/**
 * These are internal because PlaceholderGridItemType reads them to build its suffix.
 */
internal val String.Companion.readySuffix get() = "SELECT BELOW"

internal val String.Companion.editingSuffix get() = "Editing..."
