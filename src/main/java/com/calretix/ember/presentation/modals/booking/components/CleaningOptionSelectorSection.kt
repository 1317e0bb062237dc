/*
 * Builds the cleaning-options section of the booking modal: a heading, an advisory note when there
 * is a real choice, then a radio list of options. The section picks the note and sorts the options
 * before the private Selector draws one row per option, with dividers between rows. The selected
 * type and every tap stay with the caller through value and onChange. The caller supplies enabled,
 * since the section does not derive it from canChangeCleaningPref.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.shouldShowDescription
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.components.RadioSelectorRow
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.warn300
import java.time.ZonedDateTime

private const val sectionTitle = "Cleaning options"
/**
 * Shared by both notes through string templates and by canChangeCleaningPref, so the text and the
 * rule change together.
 */
private const val cleaningPrefChangeThresholdDays = 7L
private const val cancelWindowNote = "You may change your cleaning preference up to $cleaningPrefChangeThresholdDays days before checkout."
private const val cancelDisabledNote =
    "Since checkout is within $cleaningPrefChangeThresholdDays days you cannot change your cleaning preference from the app. Please contact your concierge to request a change."

private const val bringingPetsNote =
    "Home must be professionally cleaned if you are bringing your pets."

@Composable
fun CleaningOptionSelectorSection(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    bringingPets: Boolean = false,
    checkOut: ZonedDateTime?,
    options: List<CleaningOption>,
    value: CleaningOption.Type,
    onChange: (CleaningOption.Type) -> Unit,
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = sectionTitle,
            style = typography.body2,
            color = primary500,
        )
        // With a single option there is nothing to choose, so no note is shown.
        if (options.size > 1) {
            // Order matters: the pets note wins even inside the cutoff, and a null checkOut never
            // reaches the disabled note.
            val note = when {
                bringingPets -> bringingPetsNote
                !canChangeCleaningPref(checkOut) -> cancelDisabledNote
                else -> cancelWindowNote
            }
            Text(text = note, style = typography.subtitle1.copy(color = warn300))
        }
        // Sorting by type's sortPriority makes the display order independent of the incoming list.
        // Selection is matched by type, not by position.
        Selector(
            enabled = enabled,
            options = options.sortedBy { it.type.sortPriority },
            value = value,
            onChange = onChange,
        )
    }
}

/**
 * Returns true when checkout is unknown. Otherwise checkout minus seven days must be strictly
 * after now. Checkout in 10 days gives 3 days ahead, so true. Checkout in 5 days gives 2 days ago,
 * so false.
 */
fun canChangeCleaningPref(checkOut: ZonedDateTime?): Boolean {
    if (checkOut == null) return true
    return checkOut.minusDays(cleaningPrefChangeThresholdDays) > ZonedDateTime.now()
}

@Composable
private fun Selector(
    enabled: Boolean = true,
    options: List<CleaningOption>,
    value: CleaningOption.Type,
    onChange: (CleaningOption.Type) -> Unit,
) {
    options.forEachIndexed { index, it ->
        val selected = value == it.type
        RadioSelectorRow(
            enabled = enabled,
            value = selected,
            onClick = remember(onChange, it) { { onChange(it.type) } },
        ) {
            CleaningOptionRow(
                modifier = Modifier.weight(1f),
                title = it.title,
                description = if (options.shouldShowDescription(it)) it.description else null,
            )
        }
        // Divider between rows, omitted after the last one
        if (index != options.size - 1) {
            Box(modifier = Modifier
                .background(grey100)
                .fillMaxWidth()
                .height(height = 1.dp))
        }
    }
}

@Composable
@Preview
private fun CleaningOptionSelectorSection_Preview() {
    EmberTheme {
        // A null checkOut makes canChangeCleaningPref return true, so the preview shows the
        // change-window note whenever the mock home has several options.
        CleaningOptionSelectorSection(
            checkOut = null,
            options = createMockHome().cleaningOptions,
            value = CleaningOption.Type.PRO_CLEAN,
            onChange = {},
        )
    }
}
