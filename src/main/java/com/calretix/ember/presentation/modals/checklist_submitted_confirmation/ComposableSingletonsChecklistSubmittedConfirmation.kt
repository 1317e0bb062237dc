/*
 * Holds one shared composable lambda that shows the checklist-submitted confirmation, with the
 * checklist type fixed to check-in.
 */
package com.calretix.ember.presentation.modals.checklist_submitted_confirmation

import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.stay_checklist.StayChecklistType

internal object ComposableSingletonsChecklistSubmittedConfirmation {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        ChecklistSubmittedConfirmation(
            checklistType =
                StayChecklistType.CHECK_IN,
        )
    }
}
