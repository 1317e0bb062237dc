/*
 * Stacks a full-width TextField over an optional error line in one Column, so the caller's
 * modifier sizes and places both together. The text state stays with the caller: value comes in,
 * and each edit goes out through onValueChange.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.typography

/**
 * A filled text field. With isError the field shows its error colours, and errorMessage, when
 * given, is shown under it.
 */
@Composable
fun EMTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    isError: Boolean = false,
    errorMessage: String? = null
) {
    Column(modifier = modifier) {
        // The field fills the Column's width, so its width follows whatever the caller's modifier
        // gives.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = label,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            isError = isError,
            singleLine = singleLine
        )
        // Both conditions are needed: isError alone only colours the field, and errorMessage
        // without isError is not shown. For example, isError true with a null errorMessage shows
        // no line.
        if (isError && errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                style = typography.subtitle1.copy(color = error200)
            )
        }
    }
}
