/*
 * Builds a contact-details edit screen. A remember helper keeps one ContactInformationScreenState
 * for each set of user, presenter and update callback, and the screen composable reads and writes
 * that state's four fields through ContactInfoForm. Each field's change lambda writes straight
 * into the state, and the form gets an error flag whenever the matching valid property is false.
 * Saving, from either the bottom-bar button or the form's own action, first clears keyboard focus
 * and then calls state.update with a composition-bound coroutine scope.
 */
package com.calretix.ember.presentation.screens.contact_information

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.User
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.screens.contact_information.components.ContactInfoForm
import com.calretix.ember.presentation.ui.theme.EmberTheme

private const val MAX_FIELD_LEN = 256

@Composable
fun rememberContactInformationScreenState(
    user: User,
    notificationPresenter: EMNotificationPresenter? = null,
    onUpdateUser: (suspend (String, String, String?, String) -> Unit)? = null
) : ContactInformationScreenState  {

    // The state is rebuilt whenever user, notificationPresenter or onUpdateUser changes by
    // equality, which discards unsaved edits. With the same three keys, recompositions reuse the
    // existing state.
    return remember(user, notificationPresenter, onUpdateUser) {
        ContactInformationScreenState(user, notificationPresenter, onUpdateUser)
    }
}

@Composable
fun ContactInformationScreen(
    modifier: Modifier = Modifier,
    state: ContactInformationScreenState,
    backOnClick: (() -> Unit)? = null,
) {
    // This scope is handed to state.update and is cancelled when the screen leaves the
    // composition.
    val scope = rememberCoroutineScope()
    val focusManager: FocusManager = LocalFocusManager.current

    val interactionSource = remember { MutableInteractionSource() }

    // Both the save button and the form's action use this lambda, so each path hides the keyboard
    // before saving.
    val updateAndClearFocus = {
        focusManager.clearFocus()
        state.update(scope)
    }

    // Navigation-bar and IME insets keep the content and bottom bar above the keyboard. The click
    // handler uses no indication and a remembered interaction source, so tapping empty space
    // clears focus without a ripple.
    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { focusManager.clearFocus() }
            ),
        topBar = {
            EMTopBar(title = "Contact information") {
                BackNavigationIcon {
                    // When backOnClick is null, tapping back does nothing.
                    backOnClick?.invoke()
                }
            }
        },
        bottomBar = {
            ModalBottomBarRow {
                // Saving is possible only when every field is valid and something differs from the
                // current values. The loading flag comes straight from the state.
                PrimaryModalBottomBarButton(
                    text = "Save details",
                    enabled = state.isValid && state.hasChanged,
                    loading = state.loading,
                    onClick = updateAndClearFocus
                )
            }
        }
    ) { innerPadding ->
        ContactInfoForm(
            Modifier
                .padding(innerPadding)
                .padding(24.dp),
            state.firstName,
            { state.firstName = it },
            state.firstNameError,
            !state.firstNameValid,
            state.lastName,
            { state.lastName = it },
            state.lastNameError,
            !state.lastNameValid,
            state.phone,
            { state.phone = it },
            state.phoneError,
            !state.phoneValid,
            state.email,
            { state.email = it },
            state.emailError,
            !state.emailValid,
            updateAndClearFocus
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ContactInformationScreen_Preview() {
    // Wraps the preview content in EmberTheme so it renders with the app theme.
    EmberTheme {
        ComposableSingletonsContactInformationScreenKt.`lambda-1`()
    }
}
