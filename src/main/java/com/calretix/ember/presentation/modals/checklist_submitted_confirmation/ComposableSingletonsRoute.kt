/*
 * Holds a shared composable lambda that parses the back-stack entry's arguments through ROUTE and,
 * when a checklist type is present, shows the submitted confirmation inside a modal sheet driven
 * by the given modal state.
 */
package com.calretix.ember.presentation.modals.checklist_submitted_confirmation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState

internal object ComposableSingletonsRoute {
    @JvmField
    val lambda1: @Composable (NavBackStackEntry, EMModalState) -> Unit =
        { backStackEntry: NavBackStackEntry, modalState: EMModalState ->
            val routeParams = ROUTE.parse(backStackEntry.arguments)
            val checklistType = routeParams.checklistType
            if (checklistType != null) {
                EMModal(state = modalState, sheetContent = {
                    ChecklistSubmittedConfirmation(
                        checklistType =
                            checklistType,
                    )
                })
            } else {
                // Without a checklist type there is no confirmation to show, so the modal is
                // cancelled instead of being shown.
                modalState.CancelView()
            }
        }
}
