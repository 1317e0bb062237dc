/*
 * Holds the English prompt texts and button labels as String companion extensions, plus a preview
 * that renders one prompt.
 */
@file:JvmName("PromptKt")

package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components.list_item

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * The %{s} marker in the template is left for pluralize to fill in from the stay count.
 */
internal fun String.Companion.cancelStayPrompt(stays: Int) =
    "Changing this to a ‘Rent’ week will cancel your existing stay%{s}, and make all nights rentable."
        .pluralize(stays)

/**
 * The night count is interpolated directly, so 5 yields "5-night"; no pluralization is applied.
 */
internal fun String.Companion.createStayPrompt(nights: Int) =
    "Changing this to a ‘Stay’ week will create a single, $nights-night stay for you."

internal val String.Companion.cancelBtn get() = "Cancel"

internal val String.Companion.continueBtn get() = "Continue"

@Preview(showBackground = true)
@Composable
fun Prompt_View_Preview() {
    EmberTheme {
        Prompt.CancelStay(1).View()
    }
}
