/*
 * Renders a stateless contact form in Compose, with first and last name side by side and then
 * phone and email below. Values, error texts and show-error flags come from the caller. Each edit
 * is cleaned by trimEverything and sent back through that field's callback. The form keeps no
 * state, so an edit only appears once the caller passes the cleaned value back in. Focus moves
 * forward through the fields on the IME Next action or on any key event for which isNextKey
 * returns true, and the email field ends the chain by calling doneOnClick.
 */
package com.calretix.ember.presentation.screens.contact_information.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.extensions.isNextKey
import com.calretix.ember.presentation.components.EMBasicTextField
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Takes four parameters per field: the value, the change callback, the error text and the flag for
 * showing it. The error text and flag go unchanged to EMBasicTextField, because the form does no
 * validation of its own.
 */
@Composable
fun ContactInfoForm(
    modifier: Modifier = Modifier,
    firstName: String,
    firstNameOnChange: (String) -> Unit,
    firstNameError: String?,
    showFirstNameError: Boolean,
    lastName: String,
    lastNameOnChange: (String) -> Unit,
    lastNameError: String?,
    showLastNameError: Boolean,
    phone: String,
    phoneOnChange: (String) -> Unit,
    phoneError: String?,
    showPhoneError: Boolean,
    email: String,
    emailOnChange: (String) -> Unit,
    emailError: String?,
    showEmailError: Boolean,
    doneOnClick: () -> Unit,
) {
    // Read once per composition and shared by every key and IME handler below. FocusDirection.Next
    // follows the default traversal order, which here runs first name, last name, phone, email.
    val localFocusManager = LocalFocusManager.current
    // Runs on every change of every field. It strips leading whitespace, then drops all
    // newlines and tabs, so "  Ann\t\n" becomes "Ann". Spaces inside the text survive, so "+1
    // (555) 555-5555" is passed through unchanged. The email loses trailing whitespace too; the
    // other fields lose theirs when saved.
    val trimEverything = { value: String -> value.trimStart().replace("\n", "").replace("\t", "") }
    // The 16dp spacedBy gap separates the name row, phone and email.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both name fields take weight 1f, so they split whatever width is left after the 16dp gap
        // equally. Alignment.Top keeps their tops level if the two fields differ in height.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            EMBasicTextField(
                modifier = Modifier
                    .weight(1f)
                    .onKeyEvent {
                        // Returning false for any other key leaves the event unconsumed, so
                        // ordinary typing still reaches the text field.
                        if (it.isNextKey()) {
                            localFocusManager.moveFocus(FocusDirection.Next)
                            // Consuming the key stops it from also being handled as input by the
                            // field after focus has moved.
                            true
                        } else false
                    },
                value = firstName,
                onValueChange = { firstNameOnChange(trimEverything(it)) },
                label = {
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = "First",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                },
                showError = showFirstNameError,
                errorMessage = firstNameError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = {
                    localFocusManager.moveFocus(FocusDirection.Next)
                }),
            )
            // Mirrors the first-name field. Next from here leaves the row and lands on the phone
            // field.
            EMBasicTextField(
                modifier = Modifier
                    .weight(1f)
                    .onKeyEvent {
                        if (it.isNextKey()) {
                            localFocusManager.moveFocus(FocusDirection.Next)
                            true
                        } else false
                    },
                value = lastName,
                onValueChange = { lastNameOnChange(trimEverything(it)) },
                label = {
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = "Last",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                },
                showError = showLastNameError,
                errorMessage = lastNameError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = {
                    localFocusManager.moveFocus(FocusDirection.Next)
                }),
            )
        }
        // No autoCorrect is set here, so the KeyboardOptions default applies. A phone keyboard
        // with no capitalization suits digits and symbols. Because trimEverything keeps inner
        // spaces, formatted input like the preview's sample survives as typed.
        EMBasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onKeyEvent {
                    if (it.isNextKey()) {
                        localFocusManager.moveFocus(FocusDirection.Next)
                        true
                    } else false
                },
            value = phone,
            onValueChange = { phoneOnChange(trimEverything(it)) },
            label = {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = "Phone",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            },
            showError = showPhoneError,
            errorMessage = phoneError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = {
                localFocusManager.moveFocus(FocusDirection.Next)
            }),
        )
        EMBasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                // The last field submits the form on a hardware "next" key
                .onKeyEvent {
                    // Here the key submits through doneOnClick instead of moving focus, matching
                    // the ImeAction.Done button on the soft keyboard.
                    if (it.isNextKey()) {
                        doneOnClick()
                        true
                    } else false
                },
            value = email,
            onValueChange = { emailOnChange(trimEverything(it).trimEnd()) },
            label = {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = "Email",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            },
            showError = showEmailError,
            errorMessage = emailError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                doneOnClick()
            }),
        )
    }
}

/**
 * Shows the form with fixed sample values and no-op callbacks. The values never change, so typing
 * in the preview has no visible effect. The error texts are empty and every show flag is false, so
 * no error state is rendered.
 */
@Preview
@Composable
fun ContactInfoForm_Preview() {
    EmberTheme {
        ContactInfoForm(
            firstName = "John",
            firstNameOnChange = {},
            firstNameError = "",
            showFirstNameError = false,
            lastName = "Doe",
            lastNameOnChange = {},
            lastNameError = "",
            showLastNameError = false,
            phone = "+1 (555) 555-5555",
            phoneOnChange = {},
            phoneError = "",
            showPhoneError = false,
            email = "example@mail.example",
            emailOnChange = {},
            emailError = "",
            showEmailError = false,
            doneOnClick = {},
        )
    }
}
