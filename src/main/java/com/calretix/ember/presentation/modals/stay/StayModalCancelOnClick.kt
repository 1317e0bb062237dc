/*
 * Routes a stay modal's cancel tap by the home's type, acting as a plain function value. Limited
 * and managed homes get only the cancel callback, while flex homes also get the stay, the home,
 * the drafts map and the notification presenter. Any other home type makes the tap do nothing.
 */
package com.calretix.ember.presentation.modals.stay

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMNotificationPresenter

internal class StayModalCancelOnClick(
    private val home: Home,
    private val cancelOnClick: () -> Unit,
    private val stay: Stay,
    private val drafts: Map<Int, List<Draft>>,
    private val notifs: EMNotificationPresenter,
) : () -> Unit {
    override fun invoke() {
        when (home.homeType) {
            HomeType.LIMITED -> handleLimitedCancelOnClick(
                cancelOnClick = cancelOnClick,
            )

            HomeType.FLEX -> handleFlexCancelOnClick(
                cancelOnClick = cancelOnClick,
                stay = stay,
                home = home,
                map = drafts,
                notificationPresenter = notifs,
            )

            HomeType.MANAGED -> handleManagedCancelOnClick(
                cancelOnClick = cancelOnClick,
            )

            else -> Unit
        }
    }
}
