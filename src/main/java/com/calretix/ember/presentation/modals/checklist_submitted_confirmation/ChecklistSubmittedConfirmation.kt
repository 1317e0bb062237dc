/*
 * Shows a thank-you confirmation after a stay checklist is submitted, choosing the closing message
 * by checklist type and delegating the layout to CheckConfirmationView. The preview renders the
 * check-in variant inside the app theme.
 */
package com.calretix.ember.presentation.modals.checklist_submitted_confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.presentation.modals.components.CheckConfirmationView
import com.calretix.ember.presentation.ui.theme.EmberTheme

private const val TITLE = "Thank you!"

/**
 * The two descriptions share their first sentence and differ only in the closing phrase.
 */
private const val CHECK_IN_DESC =
    "Your concierge has been notified of your responses, and will contact you if additional information is needed. Enjoy your stay!"

private const val CHECK_OUT_DESC =
    "Your concierge has been notified of your responses, and will contact you if additional information is needed. Safe travels!"

@Composable
fun ChecklistSubmittedConfirmation(
    modifier: Modifier = Modifier,
    checklistType: StayChecklistType
) {
    // Used as a value, this when must cover every StayChecklistType case, so a new type fails
    // compilation until it gets a description here.
    val description = when (checklistType) {
        StayChecklistType.CHECK_IN -> CHECK_IN_DESC
        StayChecklistType.CHECK_OUT -> CHECK_OUT_DESC
    }

    CheckConfirmationView(modifier = modifier, title = TITLE, body = description)
}

@Preview
@Composable
fun ChecklistSubmittedConfirmation_Preview() {
    EmberTheme {
        // The modifier is left at its default, so the preview shows the view without outside
        // sizing.
        ChecklistSubmittedConfirmation(checklistType = StayChecklistType.CHECK_IN)
    }
}
