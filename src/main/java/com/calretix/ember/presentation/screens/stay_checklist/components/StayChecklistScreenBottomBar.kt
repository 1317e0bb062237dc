/*
 * Shows the stay checklist screen's single primary button. Its label comes from the checklist
 * type, and it can only be used once the checklist is complete. The loading flag is passed
 * straight to the button.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components

import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton

@Composable
fun StayChecklistScreenBottomBar(
    checklistType: StayChecklistType,
    loading: Boolean,
    isComplete: Boolean,
    completeOnClick: () -> Unit,
) {
    ModalBottomBarRow {
        PrimaryModalBottomBarButton(
            text = when(checklistType) {
                StayChecklistType.CHECK_IN -> CHECK_IN_PRIMARY_BTN
                StayChecklistType.CHECK_OUT -> CHECK_OUT_PRIMARY_BTN
            },
            enabled = isComplete,
            loading = loading,
            onClick = completeOnClick
        )
    }
}

private const val CHECK_IN_PRIMARY_BTN = "Complete check-in"
private const val CHECK_OUT_PRIMARY_BTN = "Complete checkout"
