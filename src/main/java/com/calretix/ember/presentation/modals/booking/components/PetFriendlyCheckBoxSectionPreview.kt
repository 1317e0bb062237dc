/*
 * Previews PetFriendlyCheckBoxSection as a controlled component: onChange writes the remembered
 * state, and that state is fed back in as value.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PetFriendlyCheckBoxSectionPreview() {
    val petFriendlyCheckedState = remember { mutableStateOf(false) }
    PetFriendlyCheckBoxSection(
        notes = listOf("Example"),
        enabled = true,
        value = petFriendlyCheckedState.value,
        onChange = { petFriendlyCheckedState.value = it }
    )
}
