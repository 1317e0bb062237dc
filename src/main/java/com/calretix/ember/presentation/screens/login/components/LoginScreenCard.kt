/*
 * Lays out the login card as a centered column: a two-colour header, an optional debug line, the
 * login form, a forgot-password button, a short divider and a browse-listings button. The button
 * callbacks are optional parameters of LoginScreenCard, so a null callback makes that tap do
 * nothing. The header keeps its own remembered tap count and start time, and fires onSecretAction
 * after a quick series of taps on its second word.
 */
package com.calretix.ember.presentation.screens.login.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500

private const val HEADER_1 = "Welcome to "
private const val HEADER_2 = "Ember!"

@Composable
private fun LoginScreenCardHeader(
    onSecretAction: (() -> Unit)? = null,
) {
    // Both values are remembered per header instance, so they survive recomposition but start over
    // if the header leaves the composition.
    var emberTapCount by remember { mutableIntStateOf(0) }
    var emberTapStart by remember { mutableStateOf<Long?>(null) }
    // The window is measured from the first tap of a series, not from the latest tap.
    val debugTapWindow = 2000L
    val debugTapCount = 5
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        val headerText =
            AnnotatedString(HEADER_1, SpanStyle(color = MaterialTheme.colors.onBackground)) +
                AnnotatedString(HEADER_2, SpanStyle(color = MaterialTheme.colors.primary))
        val headerStyle = MaterialTheme.typography.h1
        ClickableText(
            text = headerText,
            style = headerStyle,
            onClick = { offset: Int ->
                // Tapping "Ember!" debugTapCount times within debugTapWindow ms triggers the secret action
                if (offset >= 11) {
                    val now = System.currentTimeMillis()
                    val tapStart = emberTapStart
                    // Example: taps at 1000, 1300, 1600, 1900 and 2200 ms all fall within 2000 ms
                    // of 1000, so the count reaches 5 on the last one and the action fires; a tap
                    // at 3100 ms instead would begin a new series with count 1.
                    if (tapStart != null && now - tapStart <= debugTapWindow) {
                        emberTapCount++
                        if (emberTapCount == debugTapCount) {
                            onSecretAction?.invoke()
                            emberTapCount = 0
                            // A start of 0 still sends the next tap into the else branch, because
                            // the current time is far more than the window past zero.
                            emberTapStart = 0L
                        }
                    } else {
                        emberTapCount = 1
                        emberTapStart = now
                    }
                }
            },
        )
    }
}

private const val FORGOT_PASS_BTN = "Forgot Password?"

@Composable
private fun ForgotPasswordButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.textButtonColors(contentColor = grey500),
    ) {
        Text(text = FORGOT_PASS_BTN)
    }
}

private const val BROWSE_LISTING_BTN_HEADER = "Not an Ember home owner yet?"
private const val BROWSE_LISTING_BTN_ACTION = "Browse listings"

@Composable
private fun BrowseListingsButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.textButtonColors(contentColor = grey500),
    ) {
        Text(text = BROWSE_LISTING_BTN_ACTION)
    }
}

/**
 * Every parameter has a default, so the card renders with no arguments, as the preview does;
 * loading, email, password and loginOnClick go straight to LoginForm.
 */
@Composable
fun LoginScreenCard(
    modifier: Modifier = Modifier,
    email: String? = null,
    password: String? = null,
    debug: String? = null,
    loading: Boolean = false,
    onSecretAction: (() -> Unit)? = null,
    loginOnClick: ((userNameOrPhone: String, password: String) -> Unit)? = null,
    forgotPasswordOnClick: (() -> Unit)? = null,
    goToListingsOnClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        LoginScreenCardHeader(onSecretAction)
        if (debug != null) {
            Text(debug)
        }
        LoginForm(
            modifier = Modifier.padding(16.dp),
            loading,
            email,
            password,
            loginOnClick,
        )
        // The wrapping lambdas let nullable callbacks fit the non-null onClick parameters of the
        // button helpers.
        ForgotPasswordButton { forgotPasswordOnClick?.invoke() }
        Divider(
            modifier = Modifier.width(80.dp),
            thickness = 2.dp,
        )
        BrowseListingsButton { goToListingsOnClick?.invoke() }
    }
}

@Composable
fun LoginScreenCard_Preview() {
    // The theme wrapper is needed because the header and buttons read MaterialTheme colours and
    // typography.
    EmberTheme { LoginScreenCard() }
}
