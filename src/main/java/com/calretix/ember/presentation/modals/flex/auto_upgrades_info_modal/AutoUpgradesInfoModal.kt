/*
 * Shows an information bottom sheet about auto upgrades: a fixed title and body with a close
 * button in the top-right corner. AutoUpgradesInfoModal draws that content inside EMModal, using
 * the state and coroutine scope the caller passes in. The close button hides the sheet by
 * launching state.hide() in that scope. AutoPresentingAutoUpgradesInfoModal makes its own state
 * that starts hidden, shows it once, and watches the state's status to report closing through
 * onClosed.
 */
package com.calretix.ember.presentation.modals.flex.auto_upgrades_info_modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.R
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.typography

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * These private extensions on String.Companion are read as String.title and String.body and are
 * visible only in this file.
 */
private val String.Companion.title get() = "Auto Upgrades"
private val String.Companion.body get() =
    "The weeks you plan on renting can be flagged for auto upgrade.\n\nDuring and after the draft, if a more rentable week " +
            "(a week with a higher ranking) becomes available, Ember will automatically swap your ‘flagged for auto upgrade’ " +
            "week for the more rentable week, and notify you of the change."

/**
 * Each default makes a new scope and state at the call site, so a caller that needs to open or
 * close the sheet itself must pass in its own state.
 */
@Composable
fun AutoUpgradesInfoModal(
    scope: CoroutineScope = rememberCoroutineScope(),
    state: EMModalState = rememberEMModalState()
) = EMModal(
    state = state,
    false
) {
    // TopEnd alignment places the IconButton over the top-right corner of the column, and padding
    // applies the value EMModal passes to its content.
    Box(modifier = Modifier.padding(it),
        contentAlignment = Alignment.TopEnd) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = String.title,
                style = typography.h2,
                color = grey700
            )
            Text(
                text = String.body,
                style = typography.body1,
                color = grey500,
                lineHeight = 20.sp
            )
        }
        IconButton(
            onClick = { scope.launch { state.hide() } },
            modifier = Modifier.padding(8.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_round_close_24),
                contentDescription = "Close",
                tint = grey700.copy(alpha = 0.8f)
            )
        }
    }
}

@Composable
fun AutoPresentingAutoUpgradesInfoModal(
    scope: CoroutineScope = rememberCoroutineScope(),
    onClosed: (() -> Unit)? = null
) {
    val state = rememberEMModalState(value = ModalBottomSheetValue.Hidden)
    // The key true never changes, so show() runs once each time this enters composition.
    LaunchedEffect(true) { state.show() }
    // This flag stops onClosed from firing on the first HIDDEN status before the sheet has opened.
    // For example, if status goes HIDDEN, then visible, then HIDDEN, the first pass does nothing,
    // the second sets the flag, and the third calls onClosed.
    val wasShown = remember { mutableStateOf(false) }
    // Re-runs each time status changes; onClosed fires whenever status reaches HIDDEN after the
    // sheet was shown.
    LaunchedEffect(state.status) {
        if (state.status != EMModalState.Status.HIDDEN) {
            wasShown.value = true
        } else if (wasShown.value) {
            onClosed?.invoke()
        }
    }
    AutoUpgradesInfoModal(scope, state)
}

/**
 * The preview draws only an empty EmberTheme, so no modal content appears in it.
 */
@Preview
@Composable
fun AutoUpgradesInfoModal_Preview() = EmberTheme {}
