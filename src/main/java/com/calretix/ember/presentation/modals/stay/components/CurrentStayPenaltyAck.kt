/*
 * Shows a fixed "Clicked" notification for the current stay penalty acknowledgement each time it
 * is invoked.
 */
package com.calretix.ember.presentation.modals.stay.components

import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter

/**
 * Implementing () -> Unit lets an instance serve directly as a click callback.
 */
internal class CurrentStayPenaltyAck(private val notifs: EMNotificationPresenter) : () -> Unit {
    override fun invoke() {
        notifs.show(EMNotificationData("Clicked", "Current stay penalty ack"))
    }
}
