/*
 * Shows a fixed "Clicked" notification for the last-minute penalty acknowledgement each time it is
 * invoked.
 */
package com.calretix.ember.presentation.modals.stay.components

import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter

/**
 * Because it implements () -> Unit, an instance can be passed wherever a click callback is
 * expected.
 */
internal class LastMinutePenaltyAck(private val notifs: EMNotificationPresenter) : () -> Unit {
    override fun invoke() {
        // Repeated clicks show identical notifications because the title and message never change.
        notifs.show(EMNotificationData("Clicked", "Last minute penalty ack"))
    }
}
