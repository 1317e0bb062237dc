/*
 * Renders the body of the stay-details confirmation step as an extension on StayDetailsStepState,
 * reading the receiver's title, home and stay. The content sits inside ConfirmationStepScaffold.
 * When the home has a concierge, a concierge row framed by two separators comes first. The
 * cleaning preference row for the stay's option always follows. Text helpers are declared on
 * String's companion, and doneBtn is internal so the state's bottom bar can use it too.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.home.shouldShowDescription
import com.calretix.ember.presentation.components.CleaningPreferenceDescRow
import com.calretix.ember.presentation.components.home.ConciergeSectionRow
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100

/**
 * Interpolates the given name into a fixed sentence, so a name N yields "Please contact N if you
 * need anything."
 */
private fun String.Companion.conciergeDesc(conciergeName: String): String {
    return "Please contact ${conciergeName} if you need anything."
}

/**
 * Declared as a getter, so each access returns the literal "Done".
 */
internal val String.Companion.doneBtn: String
    get() = "Done"

/**
 * Both the modifier and the caller's paddingValues are passed to the scaffold unchanged; the
 * scaffold receives the title, home and stay from this receiver.
 */
@Composable
fun StayDetailsStepState.SheetContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
) {

    // ------------------------------------------------------------------ //
    // Confirmation step scaffold
    // ------------------------------------------------------------------ //
    ConfirmationStepScaffold(
        modifier = modifier,
        paddingValues = paddingValues,
        title = title,
        home = home,
        stay = stay,
    ) {

        // With a null concierge, the whole Column is skipped, separators included, and only the
        // cleaning row is shown.
        home.concierge?.let { concierge ->
            // ------------------------------------------------------------------ //
            // Concierge
            // ------------------------------------------------------------------ //
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                HorizontalSeparator()
                // The description is built from the same concierge object that is passed as the
                // row's subject, so the name always matches the row.
                ConciergeSectionRow(
                    concierge = concierge,
                    desc = String.conciergeDesc(concierge.name),
                )
                HorizontalSeparator()
            }
        }



        // ------------------------------------------------------------------ //
        // Cleaning preferences
        // (shouldShowDescription determines whether the row shows a
        //  description for the selected cleaning option)
        // ------------------------------------------------------------------ //

        CleaningPreferenceDescRow(
            preference = stay.cleaningOption,
            shouldShowDescription = home.cleaningOptions.shouldShowDescription(
                option = stay.cleaningOption,
            ),
        )

    }

}

// ------------------------------------------------------------------ //
// Private UI helpers
// ------------------------------------------------------------------ //

/**
 * Thin horizontal divider placed above and below the concierge row.
 */
@Composable
private fun HorizontalSeparator() {
    // The Box has no content, so its 2dp grey100 background is the visible line, stretched across
    // the parent Column's width.
    Box(
        modifier = Modifier.fillMaxWidth().height(2.dp).background(grey100)
    )
}

// ------------------------------------------------------------------ //
// Preview
// ------------------------------------------------------------------ //

@Preview(showBackground = true)
@Composable
fun StayDetailsStep_Preview() = EmberTheme {
    // Previews the whole scaffold rather than calling SheetContent directly.
    ComposableSingletonsStayDetailsStepKt.`lambda-3`()
}
