/*
 * Launches the app as from its manifest with no one signed in and checks that the login screen's
 * welcome and Login texts appear; the host is stopped after each test.
 */
package com.calretix.ember

import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @get:Rule
    val compose = AppHost.composeRule()

    private val host = AppHost()

    @After
    fun stop() = host.stop(compose)

    @Test
    fun theAppStartsFromItsManifestAndShowsTheLoginScreen() {
        host.launch()
        host.awaitStartUp(compose)
        compose.onNodeWithText("Welcome to Ember!").assertExists()
        compose.onNodeWithText("Login").assertExists()
    }
}
