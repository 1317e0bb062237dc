/*
 * Checks that each of the concierge modal's three buttons starts an activity carrying the phone or
 * email it was given. Text and Email use ACTION_SENDTO with smsto: and mailto: URIs, and Call uses
 * ACTION_DIAL with a tel: URI. One helper clicks a button and takes the intent it produced, so the
 * buttons are checked in sequence.
 */
package com.calretix.ember.presentation.modals.contact_concierge

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactConciergeModalTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Clicks the labelled button, waits for Compose to go idle, then takes the next started intent
     * from Robolectric's shadow activity; each call consumes one intent, so results follow click
     * order.
     */
    private fun clickAndTakeIntent(label: String): Intent {
        compose.onNodeWithText(label).performClick()
        compose.waitForIdle()
        return shadowOf(compose.activity).nextStartedActivity
    }

    @Test
    fun textEmailAndCallOpenTheirAppsWithTheConciergesPhoneAndEmail() {
        compose.setContent { ContactConciergeModal(phone = "1234567890", email = "concierge@mail.test") }

        val text = clickAndTakeIntent("Text")
        // Text and Email share the SENDTO action, so only the URI scheme tells them apart.
        assertEquals(Intent.ACTION_SENDTO, text.action)
        assertEquals(Uri.parse("smsto:1234567890"), text.data)

        val email = clickAndTakeIntent("Email")
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(Uri.parse("mailto:concierge@mail.test"), email.data)

        val call = clickAndTakeIntent("Call")
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals(Uri.parse("tel:1234567890"), call.data)
    }
}
