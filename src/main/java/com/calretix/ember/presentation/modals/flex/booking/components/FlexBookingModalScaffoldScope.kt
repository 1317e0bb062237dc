/*
 * Groups a coroutine scope, a loading flag and an optional notification presenter, which defaults
 * to null, into one value.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import com.calretix.ember.presentation.components.EMNotificationPresenter
import kotlinx.coroutines.CoroutineScope

data class FlexBookingModalScaffoldScope(
    val scope: CoroutineScope,
    val loading: Boolean,
    val notificationPresenter: EMNotificationPresenter? = null,
)
