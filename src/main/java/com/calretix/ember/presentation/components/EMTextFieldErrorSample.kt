/*
 * Shows EMTextField in its error state with a fixed message; the typed text lives in remembered
 * state, so edits survive recomposition.
 */
package com.calretix.ember.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun EMTextFieldErrorSample() {
    val text = remember { mutableStateOf("") }
    EMTextField(
        value = text.value,
        onValueChange = { text.value = it },
        isError = true,
        errorMessage = "This is an error!"
    )
}
