/*
 * Runs the forgot-password flow: a form whose submit launches the supplied suspend sender in a
 * coroutine scope tied to this composable, then swaps to a confirmation view. Two remembered flags
 * drive the UI: loading goes to the form while a send runs, and resetSent picks which of two
 * fading panels shows. Failures go through the optional notification presenter, with client errors
 * passed on directly and any other error wrapped in a generic message. Tapping anywhere on the
 * scaffold clears focus, and back presses from the top bar and the confirmation view both reach
 * the same optional callback.
 */
package com.calretix.ember.presentation.screens.forgot_password

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.screens.forgot_password.components.ForgotPasswordForm
import com.calretix.ember.presentation.screens.forgot_password.components.PasswordResetSentView
import com.calretix.ember.presentation.ui.theme.EmberTheme

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so the preview can call it with none; without a presenter, errors
 * are never shown.
 */
@Composable
fun ForgotPasswordScreen(
    modifier: Modifier = Modifier,
    notificationPresenter: EMNotificationPresenter? = null,
    sendResetEmail: (suspend (email: String) -> Unit)? = null,
    backOnClick: (() -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(false) }
    val resetSent = remember { mutableStateOf(false) }

    // Adapts the suspend sender to the form's plain callback by launching it; focus is cleared
    // first so the keyboard closes while loading shows.
    val sendResetEmailWrap: (String) -> Unit = { email: String ->
        scope.launch {
            focusManager.clearFocus()
            loading.value = true

            try {
                // With no sender supplied, this Error falls through to the generic Throwable
                // branch below.
                val fn = sendResetEmail ?: throw Error("Invalid fn")
                fn(email)
                resetSent.value = true

            } catch (e: ClientError) {
                // ClientError goes to the presenter as-is, not wrapped in the generic message.
                notificationPresenter?.show(error = e)

            } catch (e: CancellationException) {
                // Must stay before the Throwable catch, or cancelling the scope when the screen
                // leaves composition would be reported as a send failure.
                throw e

            } catch (e: Throwable) {
                notificationPresenter?.show(EMNotificationData(
                    title = "Oops, something went wrong",
                    body = "Unable to send password reset email at this time, please try again.",
                    type = EMNotificationData.Type.ERROR,
                    error = e
                ))
            }

            // Runs after success and after either reported failure, re-enabling the form; on
            // success the form is already fading out.
            loading.value = false
        }
    }

    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { focusManager.clearFocus() }
            ),
        topBar = {
            EMTopBar(
                title = "Forgot password",
                navigationIcon = {
                    BackNavigationIcon(
                        onClick = { backOnClick?.invoke() }
                    )
                }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Both panels read resetSent with opposite sense, so only one is visible once a
                // fade settles; they share the Box and briefly overlap while switching.
                AnimatedVisibility(
                    visible = !resetSent.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    ForgotPasswordForm(
                        loading = loading.value,
                        doneOnClick = sendResetEmailWrap
                    )
                }

                AnimatedVisibility(
                    visible = resetSent.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    PasswordResetSentView(
                        backOnClick = backOnClick
                    )
                }
            }
        }
    )
}


/**
 * Uses all defaults, so a submit here reaches only the generic error path, with no presenter to
 * display it.
 */
@Composable
@Preview
fun ForgotPasswordScreen_Preview() {
    EmberTheme {
        ForgotPasswordScreen()
    }
}
