/*
 * Renders a pet-friendly opt-in block: a title above one tappable row that holds a description, an
 * optional bulleted list of notes and a round check indicator. The checked state is hoisted: the
 * caller passes the current value and gets the inverted value through onChange. Nothing here
 * stores that value, so the indicator changes only when the caller passes a new one.
 * PetFriendlyCheckBoxSection lays out the title, and CheckBoxSelector handles taps and draws
 * CheckBox.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography

/**
 * When enabled is false, the row ignores taps but still shows the given value.
 */
@Composable
fun PetFriendlyCheckBoxSection(
    modifier: Modifier = Modifier,
    notes: List<String>,
    enabled: Boolean,
    value: Boolean,
    onChange: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = petFriendlyTitle,
            color = primary500,
            style = typography.body2
        )
        CheckBoxSelector(notes, enabled, value, onChange)
    }
}

@Composable
private fun CheckBoxSelector(
    notes: List<String>,
    enabled: Boolean,
    value: Boolean,
    onChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = enabled) {
                // Sends the inverse of the current value, so value false leads to onChange(true).
                // If the caller does not write that back into value, the indicator does not
                // change.
                onChange(value.not())
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = petFriendlyDesc, style = typography.body2.copy(color = grey500))
            // An empty list hides the whole notes block, including the "Note:" heading.
            if (notes.isNotEmpty()) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(text = petFriendlyNoteTitle, style = typography.subtitle1.copy(color = grey500))
                    notes.forEach { note ->
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Each note gets its own bullet row, so a wrapped note stays indented
                            // past the bullet.
                            Text(text = "\u2022", style = typography.subtitle1.copy(color = grey500))
                            Text(text = note, style = typography.subtitle1.copy(color = grey500))
                        }
                    }
                }
            }
        }
        CheckBox(checked = value)
    }
}

@Composable
private fun CheckBox(
    checked: Boolean,
) {
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(24.dp)
            .border(
                width = if (checked) 3.dp else 2.dp,
                color = if (checked) primary500 else grey500,
                shape = CircleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The check icon is drawn only when checked and fills the whole circle.
        if (checked) {
            Icon(
                painter = painterResource(id = R.drawable.ic_radio_check),
                contentDescription = "Check icon",
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                tint = primary500
            )
        }
    }

}

// Preview
@Preview(showBackground = true)
@Composable
fun PetFriendlyCheckBoxSection_Preview() {
    EmberTheme {
    }
}

/**
 * These labels are fixed English strings rather than string resources, so they are not localized.
 */
private const val petFriendlyTitle = "Pet friendly home"
private const val petFriendlyDesc = "Select this option if you are bringing any pets."
private const val petFriendlyNoteTitle = "Note:"
