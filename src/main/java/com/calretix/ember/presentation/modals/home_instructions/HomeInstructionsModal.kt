/*
 * Shows a home's instructions in a modal with a title row and a close button. The modal's state
 * comes from the caller, or else from rememberEMModalState. The close button hides the modal from
 * a coroutine launched in a scope tied to this composition. Instructions are laid out in one
 * column in the order given, each as a title over a lighter body, and a preview renders the modal
 * inside EmberTheme.
 */
package com.calretix.ember.presentation.modals.home_instructions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.home.Instruction
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import kotlinx.coroutines.launch

/**
 * A modal with a [title], a close button and the home's [instructions], each as its title above
 * its body, in list order.
 */
@Composable
fun HomeInstructionsModal(
    state: EMModalState = rememberEMModalState(),
    title: String,
    instructions: List<Instruction>,
) {
    // This scope is cancelled when the composable leaves the composition, which also ends any hide
    // still running.
    val scope = rememberCoroutineScope()

    EMModal(state, true) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // SpaceBetween on the full-width row puts the title at the start and the close button
            // at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = title, color = grey700, style = MaterialTheme.typography.h4)
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = { scope.launch { state.hide() } },
                    content = ComposableSingletonsHomeInstructionsModalKt.lambda1,
                )
            }
            // An empty list leaves only the title row. A 16dp gap separates the title row and each
            // instruction, and an 8dp gap separates an instruction's title from its body.
            instructions.forEach { instruction ->
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = instruction.title,
                        color = grey700,
                        style = MaterialTheme.typography.subtitle1,
                    )
                    Text(
                        text = instruction.body,
                        color = grey500,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun HomeInstructionsModal_Preview() {
    EmberTheme(content = ComposableSingletonsHomeInstructionsModalKt.lambda2)
}
