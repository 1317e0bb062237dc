/*
 * Renders a form for the pet opt-in and the cleaning option, with both values held by the caller
 * and changed only through the two callbacks. The pet checkbox drives the cleaning selector:
 * checking it requests PRO_CLEAN, and while petPreference is true the selector is locked.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.home.CheckingMeta
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.atTimeOfDay
import com.calretix.ember.presentation.modals.booking.components.CleaningOptionSelectorSection
import com.calretix.ember.presentation.modals.booking.components.PetFriendlyCheckBoxSection
import java.time.LocalDate
import java.time.ZonedDateTime

@Composable
fun CleaningPreferencesForm(
    modifier: Modifier = Modifier,
    loading: Boolean,
    canBringPets: Boolean,
    petPolicyNotes: List<String>,
    availableCleaningOptions: List<CleaningOption>,
    checkingMeta: CheckingMeta?,
    checkOut: LocalDate?,
    petPreference: Boolean,
    petPreferenceOnChange: (Boolean) -> Unit,
    cleaningOption: CleaningOption.Type,
    cleaningOptionOnChange: (CleaningOption.Type) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // When pets are not allowed the checkbox is hidden, but a true petPreference from the
        // caller still locks the selector.
        if (canBringPets) {
            PetFriendlyCheckBoxSection(
                enabled = !loading,
                value = petPreference,
                notes = petPolicyNotes,
                onChange = {
                    petPreferenceOnChange(it)
                    // Opting in to pets switches the cleaning option to a pro clean
                    if (it) {
                        // Unchecking pets does not restore the earlier option, so PRO_CLEAN stays
                        // selected until the user picks another.
                        cleaningOptionOnChange(CleaningOption.Type.PRO_CLEAN)
                    }
                }
            )
        }

        // Disabled while loading or while pets are opted in, so the PRO_CLEAN choice cannot be
        // changed.
        CleaningOptionSelectorSection(
            enabled = !loading && !petPreference,
            bringingPets = petPreference,
            checkOut = if (checkingMeta != null && checkOut != null) {
                // The checkout date is joined with the stay's checkout time of day in the stay's
                // time zone; without either part the selector gets null.
                ZonedDateTime.of(
                    checkOut.atTimeOfDay(checkingMeta.checkOutTimeOfDay),
                    checkingMeta.timeZoneID
                )
            } else null,
            options = availableCleaningOptions,
            value = cleaningOption,
            onChange = { cleaningOptionOnChange(it) }
        )
    }
}
