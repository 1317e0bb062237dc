/*
 * Shows a cleaning option's title through CleaningOptionRow and passes along its description only
 * when asked to. The preview feeds it the mock home's first cleaning option with the description
 * replaced.
 */
package com.calretix.ember.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.modals.booking.components.CleaningOptionRow
import com.calretix.ember.presentation.ui.theme.EmberTheme

@Composable
fun CleaningPreferenceDescRow(
    modifier: Modifier = Modifier,
    preference: CleaningOption,
    shouldShowDescription: Boolean
) {
    // takeIf turns a false flag into null, so the row gets no description; a true flag passes
    // preference.description, which may itself be empty.
    CleaningOptionRow(
        modifier,
        preference.title,
        shouldShowDescription.takeIf { it }?.let { preference.description }
    )
}

@Preview
@Composable
fun CleaningPreferenceDescRow_Preview() {
    EmberTheme {
        // first() throws if the mock home has no cleaning options.
        CleaningPreferenceDescRow(
            preference = createMockHome()
                .cleaningOptions
                .first()
                .copy(description = "Beans and rice"),
            shouldShowDescription = true
        )
    }
}
