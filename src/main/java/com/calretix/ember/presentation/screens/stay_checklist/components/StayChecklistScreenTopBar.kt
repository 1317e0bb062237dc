/*
 * Builds the stay checklist top bar, picking the title from the checklist type and passing a back
 * icon whose enabled state follows backEnabled.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMTopBar

@Composable
fun StayChecklistScreenTopBar(
    modifier: Modifier = Modifier,
    checklistType: StayChecklistType,
    backEnabled: Boolean,
    backOnClick: (() -> Unit)? = null
) {
    // If backOnClick is null, the back icon is still passed to the bar, but a tap does nothing
    // because the safe call skips the invoke. The title's when must cover every checklist type,
    // just like the bottom bar's label.
    EMTopBar(
        modifier = modifier,
        title = when(checklistType) {
            StayChecklistType.CHECK_IN -> CHECK_IN_TITLE
            StayChecklistType.CHECK_OUT -> CHECK_OUT_TITLE
        },
        navigationIcon = {
            BackNavigationIcon(
                enabled = backEnabled,
                onClick = { backOnClick?.invoke() })
        })
}

private const val CHECK_IN_TITLE = "Check-in"
private const val CHECK_OUT_TITLE = "Checkout"
