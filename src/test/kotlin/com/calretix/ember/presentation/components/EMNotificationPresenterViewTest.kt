/*
 * Composes the presenter's view around a real presenter and checks that tapping a notification's
 * close icon both hides it on screen and removes it from the presenter's list. The plain
 * Application in Config is used in place of the app's own Application class.
 */
package com.calretix.ember.presentation.components

import androidx.compose.ui.test.junit4.createComposeRule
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
class EMNotificationPresenterViewTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun closingANotificationRemovesItFromThePresenterOnceHidden() {
        val presenter = EMNotificationPresenter()
        compose.setContent { EMNotificationPresenterView(presenter = presenter) }

        presenter.show(EMNotificationData(title = "Saved", body = "Your stay was saved"))
        compose.onNodeWithText("Saved").assertExists()
        compose.onNodeWithText("Your stay was saved").assertExists()

        compose.onNodeWithContentDescription("Close icon").performClick()
        // Waiting for idle lets the exit animation run to its end. The removal from the presenter
        // follows the hide, so checking before idling could still find the notification.
        compose.waitForIdle()

        assertEquals(0, presenter.notifications.size)
        compose.onNodeWithText("Saved").assertDoesNotExist()
    }
}
