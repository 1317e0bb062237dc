/*
 * Renders a password change form with existing, new and confirmation fields, and drives the change
 * through the delegate. Submitting first checks the two new entries locally, then runs a coroutine
 * that asks the delegate to verify the existing password before it updates to the new one. When
 * that succeeds, a confirmation sheet is shown and all three fields are cleared. Any failure is
 * passed to the delegate's presentError. All state lives in remembered Compose states, and the
 * loading flag stops a second submit while one is in flight.
 */
package com.calretix.ember.presentation.screens.change_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.components.CheckConfirmationModal
import com.calretix.ember.presentation.screens.change_password.components.ChangePasswordTextField
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey500

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

private const val CURRENT_PASS_LABEL = "Enter existing password"
private const val INVALID_ERR = "Please enter correct existing password"
private const val MATCH_ERR = "Password does not match"
private const val PASS1_LABEL = "Enter new password"
private const val PASS2_LABEL = "Confirm new password"
private const val PASS_CHANGED_BODY = "You have successfully changed your password."
private const val PASS_CHANGED_TITLE = "Your password is changed!"
/**
 * Each onValueChanged accepts a value only when it is shorter than this, so a field holds at most
 * 255 characters. A longer edit is dropped and the field keeps its previous text.
 */
private const val MAX_LEN = 256
/**
 * Applies only to the new password: "abc1234" has length 7 and gets MIN_LEN_ERR. MIN_LEN_ERR and
 * SUBTITLE spell out the number 8 themselves, so they must change together with this value.
 */
private const val MIN_LEN = 8
private const val MIN_LEN_ERR = "Password must be at least 8 characters"
private const val PRIMARY_BTN = "Change password"
private const val SUBTITLE = "Please enter your new password (Must be at least 8 characters)"
private const val TITLE = "Change Password"
private const val FAILED_TITLE = "Oops, something went wrong"
private const val FAILED_BODY = "Password failed to update, please try again."

/**
 * The delegate may be null, as in the preview. Submitting then throws inside the coroutine, and
 * the safe call on presentError does nothing, so only the loading flag flickers.
 */
@Composable
fun ChangePasswordScreen(
    modifier: Modifier = Modifier,
    delegate: ChangePasswordScreenDelegate? = null,
    backOnClick: (() -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    // Set true for the whole coroutine. It drives the button's spinner and makes updatePassword
    // skip launching again.
    var loading by remember { mutableStateOf<Boolean>(false) }
    var currentPass by remember { mutableStateOf<String>("") }
    // Each error has a separate show flag and message. Editing a field hides its error without
    // clearing the message, and the next submit recomputes both.
    var showCurrentPassError by remember { mutableStateOf<Boolean>(false) }
    var currentPassError by remember { mutableStateOf<String?>(null) }
    var newPass1 by remember { mutableStateOf<String>("") }
    var showNewPass1Error by remember { mutableStateOf<Boolean>(false) }
    var newPass1Error by remember { mutableStateOf<String?>(null) }
    var newPass2 by remember { mutableStateOf<String>("") }
    var showNewPass2Error by remember { mutableStateOf<Boolean>(false) }
    var newPass2Error by remember { mutableStateOf<String?>(null) }

    val successModal = rememberEMModalState(value = ModalBottomSheetValue.Hidden)

    val focusManager = LocalFocusManager.current
    // The local checks run before any delegate call. With newPass1 = "short" and newPass2 =
    // "short", only the length error is set. With "password1" against "password2", only the
    // mismatch error is set. In either case no coroutine is launched.
    val updatePassword = {
        focusManager.clearFocus()
        newPass1Error = if (newPass1.length < MIN_LEN) MIN_LEN_ERR else null
        newPass2Error = if (newPass1 != newPass2) MATCH_ERR else null
        showNewPass1Error = (newPass1Error) != null
        showNewPass2Error = (newPass2Error) != null
        if (!loading && !showNewPass1Error && !showNewPass2Error) {
            scope.launch {
                loading = true
                try {
                    // A missing delegate becomes a Throwable here, so it follows the same catch
                    // path as a failed delegate call.
                    val del = delegate ?: throw Error("Invalid delegate")

                    // The existing password is verified before any update is attempted. If it is
                    // rejected, INVALID_ERR appears under the first field and updatePassword is
                    // never called.
                    val valid = del.checkPassword(currentPass)
                    currentPassError = if (valid) null else INVALID_ERR
                    showCurrentPassError = (currentPassError) != null
                    if (!showCurrentPassError) {
                        del.updatePassword(newPass1)
                        // The fields are cleared only after both delegate calls and the sheet have
                        // completed. If anything throws earlier, the typed input is kept for a
                        // retry.
                        successModal.show()
                        currentPass = ""
                        newPass1 = ""
                        newPass2 = ""
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it propagates instead of being wrapped as a
                    // failure by the generic catch. Because the rethrow skips the reset after the
                    // try, loading has to be cleared here.
                    loading = false
                    throw e
                } catch (e: Throwable) {
                    // Errors that are already ClientError are shown as they are. Any other
                    // Throwable, apart from cancellation, is wrapped in the generic failure
                    // message, with the original kept as cause.
                    delegate?.presentError(e as? ClientError
                        ?: ClientError(FAILED_TITLE, FAILED_BODY, cause = e))
                }
                // Reached after a success, a rejected existing password, or a handled error.
                loading = false
            }
        }
    }

    // The Box stacks the confirmation sheet above the Scaffold, so the sheet can cover the whole
    // screen.
    Box(contentAlignment = Alignment.TopStart) {
        // imePadding keeps the bottom bar and its button above the on-screen keyboard.
        Scaffold(
            modifier = modifier
                .navigationBarsPadding()
                .imePadding()
                .fillMaxSize(),
            topBar = {
                EMTopBar(title = TITLE) {
                    BackNavigationIcon(onClick = { backOnClick?.invoke() })
                }
            },
            bottomBar = {
                ModalBottomBarRow() {
                    // Whitespace-only input counts as blank and keeps the button disabled. Any
                    // other content enables it, and length is checked only on submit.
                    val enabled = currentPass.isNotBlank() && newPass1.isNotBlank() && newPass2.isNotBlank()
                    PrimaryModalBottomBarButton(
                        text = PRIMARY_BTN,
                        enabled = enabled,
                        loading = loading,
                        onClick = { updatePassword.invoke() }
                    )
                }
            }
        ) { contentPadding ->
            Column(
                modifier = Modifier.padding(contentPadding).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = SUBTITLE, color = Grey500, style = MaterialTheme.typography.body1)
                // The error flag is cleared even when an over-long edit is rejected, so any edit
                // attempt hides the error.
                ChangePasswordTextField(
                    label = CURRENT_PASS_LABEL,
                    imeAction = ImeAction.Next,
                    showError = showCurrentPassError,
                    errorMessage = currentPassError,
                    value = currentPass,
                    onValueChanged = {
                        if (it.length < MAX_LEN)
                            currentPass = it
                        showCurrentPassError = false
                    },
                    onDone = { focusManager.moveFocus(FocusDirection.Down) }
                )
                // This field is checked against MIN_LEN on submit. The Next action moves focus to
                // the confirmation field.
                ChangePasswordTextField(
                    label = PASS1_LABEL,
                    imeAction = ImeAction.Next,
                    showError = showNewPass1Error,
                    errorMessage = newPass1Error,
                    value = newPass1,
                    onValueChanged = {
                        if (it.length < MAX_LEN)
                            newPass1 = it
                        showNewPass1Error = false
                    },
                    onDone = { focusManager.moveFocus(FocusDirection.Down) }
                )
                // The Done action here calls the same updatePassword as the button but skips the
                // button's blank check. Blank new passwords are then caught by the length rule. A
                // blank existing password still reaches checkPassword if both new entries pass the
                // local checks.
                ChangePasswordTextField(
                    label = PASS2_LABEL,
                    imeAction = ImeAction.Done,
                    showError = showNewPass2Error,
                    errorMessage = newPass2Error,
                    value = newPass2,
                    onValueChanged = {
                        if (it.length < MAX_LEN)
                            newPass2 = it
                        showNewPass2Error = false
                    },
                    onDone = { updatePassword.invoke() }
                )
            }
        }
        // Declared after the Scaffold inside the Box, so it draws on top. It stays hidden until
        // the coroutine calls show on successModal.
        CheckConfirmationModal(
            state = successModal,
            title = PASS_CHANGED_TITLE,
            body = PASS_CHANGED_BODY
        )
    }
}

/**
 * Renders the screen with no delegate or back handler. Its buttons only exercise local validation
 * and the null-delegate error path.
 */
@Composable
@Preview
fun ChangePasswordScreen_Preview() {
    EmberTheme {
        ChangePasswordScreen()
    }
}
