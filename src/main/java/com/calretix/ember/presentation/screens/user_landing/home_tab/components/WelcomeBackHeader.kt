/*
 * Shows a two-line greeting as one AnnotatedString, so a single Text can colour the prefix with
 * onBackground and the rest with the primary colour.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.calretix.ember.data.models.User

private const val HELLO_PREFIX = "Hello "
private const val WELCOME_BACK_LAB = "Welcome back!"

@Composable
fun WelcomeBackHeader(modifier: Modifier = Modifier, user: User) {
    // The newline sits inside the second span, so the first name and the welcome line share the
    // primary colour. The trailing space in HELLO_PREFIX separates the prefix from the name.
    val text = AnnotatedString(
        HELLO_PREFIX,
        SpanStyle(color = MaterialTheme.colors.onBackground)
    ) + AnnotatedString(
        "${user.firstName}\n${WELCOME_BACK_LAB}",
        SpanStyle(color = MaterialTheme.colors.primary)
    )

    // fontWeight overrides the weight from typography.h1 for the whole string, and fillMaxWidth is
    // chained onto the caller's modifier.
    Text(
        text,
        modifier = modifier.fillMaxWidth(),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.h1,
    )
}
