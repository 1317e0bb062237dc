/*
 * Renders LoginForm under Robolectric and types into its two text fields, found in order by their
 * set-text action: first email, then password. A Login click with invalid fields must show both
 * error texts without calling loginOnClick. Once both fields are valid, the click passes their
 * values.
 */
package com.calretix.ember.presentation.screens.login.components

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginFormTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theFieldChecksBlockALoginUntilBothFieldsAreValid() {
        val logins = mutableListOf<Pair<String, String>>()
        compose.setContent { LoginForm(loginOnClick = { email, password -> logins += email to password }) }
        // The first node with a set-text action is the email field.
        val email = compose.onAllNodes(hasSetTextAction())[0]

        email.performTextInput("olivia.reyes@")
        compose.onNodeWithText("Login").performClick()
        compose.onNodeWithText("Please enter a valid email address").assertExists()
        compose.onNodeWithText("Please enter a password").assertExists()
        assertTrue(logins.isEmpty())

        // performTextInput appends to the partial email, completing it. The trailing space does
        // not reach loginOnClick, as the final assertion shows.
        email.performTextInput("ember.test ")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("olivia-pass-1")
        compose.onNodeWithText("Login").performClick()
        // Exactly one login, with the trimmed email and the password.
        assertEquals(listOf("olivia.reyes@ember.test" to "olivia-pass-1"), logins)
    }
}
