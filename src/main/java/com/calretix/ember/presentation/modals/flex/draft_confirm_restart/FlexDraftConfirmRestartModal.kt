/*
 * Shows a start-over confirmation dialog inside EMModal, warning that all picks will be removed.
 * The caller's EMModalState controls visibility, and both buttons hide the modal by launching
 * state.hide() on a scope remembered in the modal content. The confirm button first runs the
 * optional onConfirm callback. The dialog's text comes from file-private extension properties on
 * String.Companion, read as String.title and so on.
 */
package com.calretix.ember.presentation.modals.flex.draft_confirm_restart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import kotlinx.coroutines.launch

/**
 * Being private, these String.Companion extensions are visible only in this file, so they cannot
 * clash with same-named extensions elsewhere.
 */
private val String.Companion.title
    get() = "Are you sure you want to start over?"

private val String.Companion.body
    get() = "All of your picks will be removed."

private val String.Companion.cancelBtn
    get() = "Cancel"

private val String.Companion.confirmBtn
    get() = "Yes, Start Over"

@Composable
fun FlexDraftConfirmRestartModal(
    state: EMModalState = rememberEMModalState(),
    onConfirm: (() -> Unit)? = null
) = EMModal(state) {
    // The scope belongs to the modal content's composition, so coroutines started by close are
    // cancelled if that content leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // close launches hide and returns the Job at once, so callers do not wait for the modal to
    // finish hiding.
    fun close() = coroutineScope.launch { state.hide() }

    // padding(it) applies the padding value EMModal passes into its content lambda, and the 24dp
    // inner padding is added inside it.
    Column(
        modifier = Modifier
            .padding(it)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = String.title,
            color = error200,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = typography.h2
        )

        Text(
            text = String.body,
            fontSize = 22.sp,
            textAlign = TextAlign.Center
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons use weight(1f), so they split the row's width equally after the 16dp
            // gap.
            EMButton(
                modifier = Modifier.weight(1f),
                onClick = { close() },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = white,
                    contentColor = primary500
                ),
                border = BorderStroke(1.dp, primary100),
                elevation = zeroButtonElevation(),
                text = String.cancelBtn,
            )

            EMButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    onConfirm?.let { block ->
                        block()
                    }

                    close()
                },
                text = String.confirmBtn,
            )
        }
    }
}

@Composable
@Preview
fun FlexDraftConfirmRestartModal_Preview() {
    // The preview uses the default modal state and passes no confirm handler.
    EmberTheme {
        FlexDraftConfirmRestartModal()
    }
}
