/*
 * Renders the wifi modal, taps the copy icon, then checks two results: the system clipboard holds
 * the password, and a "Password copied!" alert is on screen.
 */
package com.calretix.ember.presentation.modals.wifi_access

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WifiAccessModalTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun copyPutsThePasswordOnTheClipboardAndShowsTheCopiedAlert() {
        compose.setContent { WifiAccessModal(ssid = "HomeWifi", password = "wifiP@55") }

        compose.onNodeWithContentDescription("Copy icon").performClick()
        compose.waitForIdle()

        // Reads the clipboard through the activity's system service, where the copy action's
        // result should land.
        val clipboard = compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // If the clip or its text is missing, toString on null yields "null", so the assertion
        // fails instead of throwing.
        assertEquals("wifiP@55", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        compose.onNodeWithText("Password copied!").assertExists()
    }
}
