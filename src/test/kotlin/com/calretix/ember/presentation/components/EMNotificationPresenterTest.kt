/*
 * Checks the notification presenter's queue on its own, without composing anything. show appends a
 * notification in its showing state and returns an id. hide takes that id and starts the
 * notification's exit by turning its transition target to not visible, but the notification stays
 * in the list until remove drops it.
 */
package com.calretix.ember.presentation.components

import com.calretix.ember.common.ClientError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class EMNotificationPresenterTest {
    /**
     * True once the notification's transition targets "not visible", that is, as soon as its exit
     * has started, before it finishes.
     */
    private fun EMNotificationPresenter.Notification.hiding() = !state.transitionState.targetState

    @Test
    fun showQueuesNotificationsInOrderAndSlidesThemIn() {
        val presenter = EMNotificationPresenter()
        val first = EMNotificationData(title = "First", body = "one")
        val second = EMNotificationData(title = "Second", body = "two", type = EMNotificationData.Type.SUCCESS)

        presenter.show(first)
        presenter.show(second)

        assertEquals(listOf(first, second), presenter.notifications.map { it.data })
        presenter.notifications.forEach {
            assertEquals(EMAnimatedNotificationState.Visibility.SHOWING, it.state.visibility)
        }
    }

    @Test
    fun showErrorCarriesTheClientErrorText() {
        val presenter = EMNotificationPresenter()
        val error = ClientError(title = "Oops", body = "Try again", additionalBody = "code 500")

        // A ClientError's title, body and additionalBody become the notification's title, body and
        // extraBody. The notification is typed ERROR and keeps the very same error instance.
        presenter.show(error = error)

        val data = presenter.notifications.single().data
        assertEquals("Oops", data.title)
        assertEquals("Try again", data.body)
        assertEquals("code 500", data.extraBody)
        assertEquals(EMNotificationData.Type.ERROR, data.type)
        assertSame(error, data.error)
    }

    @Test
    fun hideStartsTheExitOfOneNotificationAndKeepsItUntilRemoved() {
        val presenter = EMNotificationPresenter()
        val id = presenter.show(EMNotificationData(title = "A", body = "a"))
        // The short pause makes the two notifications' ids differ, so that hide and remove below
        // act on the first one alone.
        Thread.sleep(2)
        presenter.show(EMNotificationData(title = "B", body = "b"))

        presenter.hide(id)

        // After hide, both notifications are still listed; only the first one is leaving.
        val (a, b) = presenter.notifications
        assertTrue(a.hiding())
        assertFalse(b.hiding())
        assertEquals(2, presenter.notifications.size)

        presenter.remove(id)
        assertEquals(listOf("B"), presenter.notifications.map { it.data.title })
    }

    @Test
    fun hideAllHidesEveryNotificationAndUnknownIdsAreIgnored() {
        val presenter = EMNotificationPresenter()
        presenter.show(EMNotificationData(title = "A", body = "a"))
        presenter.show(EMNotificationData(title = "B", body = "b"))

        // LocalDateTime.MIN matches no shown notification, so this hide changes nothing.
        presenter.hide(java.time.LocalDateTime.MIN)
        assertTrue(presenter.notifications.none { it.hiding() })

        presenter.hideAll()
        assertTrue(presenter.notifications.all { it.hiding() })
    }
}
