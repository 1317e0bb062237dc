/*
 * Builds the date-selection step of the flex booking modal as one scrollable column: a back
 * button, a bold title, a calendar card and, when there is a choice to make, a
 * cleaning-preferences form. It keeps no state of its own. The date selection, pet preference and
 * cleaning option come in as values, and each change goes back out through its matching callback.
 * As an extension on FlexBookingModalScaffoldScope, it reads loading and notificationPresenter
 * from that scope.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography

@Composable
fun FlexBookingModalScaffoldScope.SelectDatesStepScaffold(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    title: String,
    backButtonText: String = String.getDefaultFlexBookingModalBackButton(),
    canBringPets: Boolean,
    petPolicyNotes: List<String>,
    availableCleaningOptions: List<CleaningOption>,
    context: FlexHomeBookingContext,
    selection: CheckInCheckOutSelection?,
    onSelectionChange: (CheckInCheckOutSelection) -> Unit,
    petPreference: Boolean,
    petPreferenceOnChange: (Boolean) -> Unit,
    cleaningOption: CleaningOption.Type,
    cleaningOptionOnChange: (CleaningOption.Type) -> Unit,
    backOnClick: (() -> Unit)? = null,
) {
    // Padding comes after verticalScroll, so the insets from paddingValues scroll with the
    // content. The extra 24.dp keeps the last item clear of the bottom edge.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding() + 24.dp
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Back is disabled while the scope reports loading. backOnClick may be null.
        BackButton(
            text = backButtonText,
            enabled = !loading,
            onClick = backOnClick
        )
        Text(
            modifier = Modifier
                .padding(

                    horizontal = 24.dp,
                    vertical = 0.dp
                ),
            text = title,
            style = typography.h2,
            color = primary500,
            fontWeight = FontWeight.Bold
        )
        // A null selection means no dates are picked yet. A new pick reaches the caller only
        // through onSelectionChange.
        CalendarCard(
            modifier = Modifier.padding(horizontal = 24.dp),
            context = context,
            notificationPresenter = notificationPresenter,
            selection = selection,
            onSelectionChange = onSelectionChange,
        )
        // For example, with canBringPets false and one cleaning option there is nothing to choose,
        // so the column ends here. With pets allowed, the form shows even with zero options.
        if (!canBringPets && availableCleaningOptions.size < 2) return@Column
        // checkOut stays null until a selection exists. The form shares the same loading flag as
        // the back button.
        CleaningPreferencesForm(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp),
            loading = loading,
            canBringPets = canBringPets,
            petPolicyNotes = petPolicyNotes,
            availableCleaningOptions = availableCleaningOptions,
            checkingMeta = context.checkingMeta,
            checkOut = selection?.checkOut,
            petPreference = petPreference,
            petPreferenceOnChange = petPreferenceOnChange,
            cleaningOption = cleaningOption,
            cleaningOptionOnChange = cleaningOptionOnChange,
        )
    }
}

/**
 * Renders the step inside EmberTheme for design-time preview.
 */
@Preview
@Composable
fun SelectDatesStepScaffold_Preview() {
    EmberTheme {
        ComposableSingletonsSelectDatesStepScaffoldKt.`lambda-1`()
    }
}
