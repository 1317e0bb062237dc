/*
 * Builds preview content for the cleaning preferences modal by passing the remembered mock home's
 * pet and cleaning fields, plus a stay linked to it through homeId, with isUpdate set to false.
 */
package com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay

import java.time.LocalDate

// Sample content: a mock home with pro and self clean options and a stay one to two weeks from now
internal val lambda1: @Composable () -> Unit = {
    val home = remember {
        // remember keeps one mock home across recompositions, so the home.id given to the stay
        // below stays stable.
        createMockHome(
            cleaningOptions = listOf(
                CleaningOption(100.0f, CleaningOption.Type.PRO_CLEAN),
                CleaningOption(50.0f, CleaningOption.Type.SELF_CLEAN)
            ),

            petsAllowed = true
        )
    }
    val stay = remember {
        // Dates come from LocalDate.now() once, on first composition; with today as day 0,
        // check-in is day 7 and check-out day 14.
        createMockStay(
            homeId = home.id,

            checkIn = LocalDate.now().plusWeeks(1),
            checkOut = LocalDate.now().plusWeeks(2)
        )
    }
    EditStayCleaningPreferencesModal(

        canBringPets = home.petsAllowed,

        petPolicyNotes = home.petPolicyDetails,

        availableCleaningOptions = home.cleaningOptions,
        checkingMeta = home.checkingMeta,
        stay = stay,
        isUpdate = false
    )
}
