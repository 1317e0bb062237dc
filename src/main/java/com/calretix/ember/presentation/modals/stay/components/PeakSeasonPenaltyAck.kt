/*
 * Shows a fixed "Clicked" notification for the peak season penalty acknowledgement each time it is
 * invoked.
 */
package com.calretix.ember.presentation.modals.stay.components

import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter

internal class PeakSeasonPenaltyAck(private val notifs: EMNotificationPresenter) : () -> Unit {
    override fun invoke() {
        notifs.show(EMNotificationData("Clicked", "Peak season penalty ack"))
    }
}
