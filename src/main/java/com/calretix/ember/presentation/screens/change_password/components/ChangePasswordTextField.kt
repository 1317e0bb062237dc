/*
 * Renders a password-type secure field with capitalization and autocorrect off, a grey label, and
 * newlines stripped from each edit before onValueChanged sees it. Both the keyboard action that
 * matches imeAction and a key event that isNextKey accepts lead to the single onDone callback, so
 * the parent decides what finishing this field means.
 */
package com.calretix.ember.presentation.screens.change_password.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.calretix.ember.extensions.isNextKey
import com.calretix.ember.presentation.components.EMSecureTextField
import com.calretix.ember.presentation.ui.theme.grey500

@Composable
fun ChangePasswordTextField(
    modifier: Modifier = Modifier,
    label: String,
    imeAction: ImeAction, // capture action from parent composable to determine which callback to trigger
    showError: Boolean,
    errorMessage: String?,
    value: String,
    onValueChanged: (String) -> Unit,
    onDone: () -> Unit
 ) {
   // Each keyboard action calls onDone only when it matches imeAction, so a field set to Next
   // ignores a Done action and vice versa.
   EMSecureTextField(
      modifier = modifier
         .onKeyEvent {
            val isNextKey = it.isNextKey()
            if (isNextKey) {
               onDone()
            }
            // Returning true consumes the key event so the field does not also handle it, while
            // any other key returns false and reaches the field.
            isNextKey
         },
      value = value,
      onValueChange = { onValueChanged(it.replace("\n", "")) },
      label = {
         Text(
            text = label,
            color = grey500,
            style = MaterialTheme.typography.subtitle1,
         )
      },
      showError = showError,
      errorMessage = errorMessage,
      keyboardOptions = KeyboardOptions(
         capitalization = KeyboardCapitalization.None,
         autoCorrect = false,
         keyboardType = KeyboardType.Password,
         imeAction = imeAction,
      ),
      keyboardActions = KeyboardActions(
         onDone = {
            if(imeAction == ImeAction.Done) onDone()
         },
         onNext = {
            if(imeAction == ImeAction.Next) onDone()
         }
      ),
   )
}
