/*
 * Checks ContactInformationScreenState's update path against a recording update function and a
 * shared notification presenter. Invalid fields must set all four error messages and send nothing.
 * A valid change must send the fields and show a success notification. A failing update must show
 * the error notification and clear loading. Each update runs inside coroutineScope, so it has
 * finished before the assertions run.
 */
package com.calretix.ember.presentation.screens.contact_information

import com.calretix.ember.debug.createMockUser
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ContactInformationScreenStateTest {
    /**
     * Keeps one list of first name, last name, phone and email for every call that reaches
     * updateFN.
     */
    private val sent = mutableListOf<List<String?>>()
    /**
     * Shared by every state a test builds, so last() reads the newest notification.
     */
    private val presenter = EMNotificationPresenter()

    /**
     * The user starts with a name and email but no phone. updateFN records its arguments before
     * throwing, so failed attempts still reach sent.
     */
    private fun state(fail: Throwable? = null) = ContactInformationScreenState(
        user = createMockUser(firstName = "Olivia", lastName = "Reyes", email = "olivia.reyes@ember.test"),
        notificationPresenter = presenter,
        updateFN = { first, last, phone, email ->
            sent += listOf(first, last, phone, email)
            if (fail != null) throw fail
        },
    )

    @Test
    fun invalidFieldsShowTheirErrorsAndNothingIsSent() = runBlocking {
        val state = state()
        // A space-only first name, a 256-character last name, an empty phone and an email with no
        // domain each break a different rule.
        state.firstName = " "
        state.lastName = "x".repeat(256)
        state.phone = ""
        state.email = "olivia.reyes@"
        // coroutineScope returns only after anything update launched on this scope has finished.
        coroutineScope { state.update(this) }
        assertEquals("Please enter a valid first name", state.firstNameError)
        assertEquals("Please enter a valid last name", state.lastNameError)
        assertEquals("Please enter a valid phone number", state.phoneError)
        assertEquals("Please enter a valid email address", state.emailError)
        assertFalse(state.isValid)
        // An invalid form must not call updateFN at all.
        assertTrue(sent.isEmpty())
    }

    @Test
    fun aValidSaveSendsTheFieldsAndReportsTheOutcome() = runBlocking {
        val state = state()
        state.phone = "555-0101"
        // Changing the phone is enough to mark the form as changed.
        assertTrue(state.hasChanged)
        coroutineScope { state.update(this) }
        // Only the phone was edited; the other three values come from the user.
        assertEquals(listOf(listOf("Olivia", "Reyes", "555-0101", "olivia.reyes@ember.test")), sent)
        assertNull(state.emailError)
        assertEquals(EMNotificationData.Type.SUCCESS, presenter.notifications.last().data.type)

        // A new state whose update function throws, sharing the same presenter.
        val failing = state(fail = IllegalStateException("offline"))
        coroutineScope { failing.update(this) }
        val shown = presenter.notifications.last().data
        assertEquals(EMNotificationData.Type.ERROR, shown.type)
        assertEquals("Unable to update contact information, please try again.", shown.body)
        // Loading must be reset even when the update threw.
        assertFalse(failing.loading)
    }
}
