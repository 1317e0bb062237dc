/*
 * Drives account tasks through the whole app under Robolectric: editing contact details, changing
 * the password, answering the notification prompt, saving and resetting the debug app settings,
 * and the user menu's links and hidden debug entry. Each test gets a fresh AppHost, and after
 * acting through the UI it reads the test backend or the app's DataStore to check what was stored.
 * The compose rule and host override JobSteps' members, so helpers such as waitForText work
 * against them.
 */
package com.calretix.ember

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.calretix.ember.common.Constants
import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.data.models.AuthConfig
import com.calretix.ember.data.models.getAppSettings
import com.calretix.ember.data.models.getNotificationPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Account jobs, run through MainActivity against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: on Robolectric's smaller default the user menu's Log out lies below the edge.
@Config(qualifiers = "w411dp-h891dp")
class AccountJobsTest : JobSteps {
    @get:Rule
    override val compose = AppHost.composeRule()

    override val host = AppHost()

    /**
     * Runs after every test, failed ones too; AppHost.stop closes the started activities and, in
     * its finally block, stops the backend and clears the FirebaseApp instances before the next
     * test.
     */
    @After
    fun stop() = host.stop(compose)

    /**
     * Editable nodes in semantics-tree order, so index 0 is the first text field of the current
     * screen and each index depends on that screen's layout.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /**
     * Opens the menu from the landing: it waits for the landing's Stays text, taps the node
     * showing the given initials, then waits for a menu entry.
     */
    private fun openUserMenu(initials: String) {
        waitForText("Stays")
        compose.onNodeWithText(initials).performClick()
        waitForText("Contact information")
    }

    @Test
    fun editedContactInformationIsHeldByTheBackendAndShown() {
        host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        openUserMenu("OR")
        compose.onNodeWithText("Contact information").performClick()
        waitForText("Save details")
        // With the phone field empty the form must not be savable, which the disabled Save button
        // confirms before new input.
        field(2).performTextClearance()
        compose.onNodeWithText("Save details").assertIsNotEnabled()
        // Typed a piece at a time, so each space is typed at the end of the number.
        listOf("+1", " ", "970", " ", "555", " ", "0199").forEach { field(2).performTextInput(it) }
        field(0).performTextClearance()
        // The trailing space is expected to be dropped: the backend then holds "Liv", not "Liv ".
        field(0).performTextInput("Liv ")
        compose.onNodeWithText("Save details").performClick()
        waitForText("Contact information updated")
        val olivia = host.backend.state.account("u-olivia")!!
        assertEquals("Liv", olivia.firstName)
        // The typed pieces join to "+1" + " " + "970" + " " + "555" + " " + "0199", the stored
        // phone.
        assertEquals("+1 970 555 0199", olivia.phone)
        compose.onNodeWithText("Liv").assertExists()
    }

    @Test
    fun afterAChangeOfPasswordTheNewOneSignsInAndTheOldOneIsRefused() {
        host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        openUserMenu("OR")
        compose.onNodeWithText("Change password").performClick()
        waitForText("Enter existing password")
        field(0).performTextInput("olivia-pass-1")
        field(1).performTextInput("olivia-pass-2")
        field(2).performTextInput("olivia-pass-2")
        // Several nodes can read Change password; only clickable ones match, and the first of them
        // is tapped.
        compose.onAllNodes(hasText("Change password") and hasClickAction())[0].performClick()
        // The success sheet is composed while hidden; the stand-in says when the change is done.
        compose.waitUntil(20_000) { host.backend.state.account("u-olivia")!!.password == "olivia-pass-2" }
        // AppHost.signIn reads task.result, which throws on a refused sign-in, so runCatching
        // turns the old password's refusal into a failure result instead of ending the test.
        assertTrue(runCatching { host.signIn("olivia.reyes@ember.test", "olivia-pass-1") }.isFailure)
        host.signIn("olivia.reyes@ember.test", "olivia-pass-2")
    }

    @Test
    fun theNotificationPromptAsksForThePermissionOrRecordsItsDismissal() {
        // Set before the activity starts, so Robolectric already reports that a rationale should
        // be shown for POST_NOTIFICATIONS when the app asks.
        shadowOf(host.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val landing = host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        waitForText("Enable notifications")
        compose.onNodeWithText("Allow").performClick()
        compose.waitForIdle()
        // onActivity runs with the live activity, whose shadow holds the last permission request.
        landing.onActivity {
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(it).lastRequestedPermission.requestedPermissions.toList())
        }
        // The first activity is closed before a second account is started in the same test.
        landing.close()

        // This account owns no home; on it the No thanks path is checked, which must set
        // hasDismissedPrompt in the stored notification preferences and take the prompt's text off
        // the screen.
        host.start(compose, "nora.quinn@ember.test", "nora-pass-1")
        waitForText("It looks like you don't own an Ember home yet.")
        compose.onNodeWithText("No thanks").performClick()
        compose.waitUntil(30_000) { host.app.dataStore.getNotificationPreferences().hasDismissedPrompt }
        compose.waitUntil(30_000) { AppHost.screenText(compose).none { it.contains("Enable notifications") } }
    }

    @Test
    fun appSettingsSavedFromDebugLoginAreStoredAndResetRestoresProduction() {
        // No one is signed in here, so start-up ends on the screen with the Login button.
        host.launch()
        host.awaitStartUp(compose)
        field(0).performTextInput("debug")
        field(1).performTextInput("debug")
        compose.onNodeWithText("Login").performClick()
        waitForText("App Settings")
        // Field 1 holds the v2 base URL, as the check on baseURLv2 below shows.
        field(1).performTextClearance()
        field(1).performTextInput("http://127.0.0.1:1/v2")
        compose.onNodeWithText("Auth config", substring = true).performClick()
        compose.onNodeWithText("DEVELOPMENT").performClick()
        compose.onNodeWithText("Save").performClick()
        waitForText("Settings Updated")
        val saved = host.app.dataStore.getAppSettings()
        assertEquals("http://127.0.0.1:1/v2", saved.baseURLv2)
        // The v1 URL was not edited, so it still holds the address AppHost stored when it was
        // created.
        assertEquals(host.backend.baseUrl, saved.baseURL)
        assertEquals(AuthConfig.DEVELOPMENT, saved.authConfig)

        compose.onNodeWithText("Reset to production").performClick()
        // Reset must bring the stored settings back to the defaults of AppSettings(), whose
        // baseURL the next line checks against the production constant.
        compose.waitUntil(30_000) { host.app.dataStore.getAppSettings() == AppSettings() }
        assertEquals(Constants.PROD_BASE_URL, host.app.dataStore.getAppSettings().baseURL)
    }

    @Test
    fun theUserMenuOpensItsLinksAndItsHiddenTapsShowTheDebugItem() {
        host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        openUserMenu("OR")
        // The shadow application records each activity the app starts, so a link's tap is checked
        // by its intent rather than by opening a browser.
        val app = shadowOf(host.app)
        compose.onNodeWithText("Privacy policy").performClick()
        // peek leaves the intent queued, so nextStartedActivity on the next line takes the same
        // intent and reads its data.
        assertEquals(Intent.ACTION_VIEW, app.peekNextStartedActivity().action)
        assertEquals("https://www.homeco.example/privacy-policy", app.nextStartedActivity.dataString)
        compose.onNodeWithText("Terms and conditions").performClick()
        assertEquals("https://www.homeco.example/terms-of-use", app.nextStartedActivity.dataString)

        // Before the hidden taps the menu shows no Debug item.
        assertFalse(AppHost.screenText(compose).contains("Debug"))
        // Ten taps on the initials must reveal Debug and set debugMode in the stored settings.
        repeat(10) { compose.onNodeWithText("OR").performClick() }
        waitForText("Debug")
        assertTrue(host.app.dataStore.getAppSettings().debugMode)
        compose.onNodeWithText("Debug").performClick()
        waitForText("Impersonate")
    }
}
