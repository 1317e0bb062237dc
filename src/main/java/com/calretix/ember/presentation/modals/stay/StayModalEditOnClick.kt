/*
 * Routes a stay modal's edit tap by the home's type, acting as a plain function value. The three
 * warning flags are Compose mutable states owned by the caller, so any write the handler makes to
 * them is seen by the caller's UI. Any home type other than limited, flex or managed makes the tap
 * do nothing.
 */
package com.calretix.ember.presentation.modals.stay

import androidx.compose.runtime.MutableState
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMNotificationPresenter

internal class StayModalEditOnClick(
    private val home: Home,
    private val stay: Stay,
    private val cancelPenaltyThreshold: Int,
    private val editOnClick: () -> Unit,
    private val showCurrentStayEditWarning: MutableState<Boolean>,
    private val showLastMinuteEditWarning: MutableState<Boolean>,
    private val showPeakSeasonEditWarning: MutableState<Boolean>,
    private val drafts: Map<Int, List<Draft>>,
    private val notifs: EMNotificationPresenter,
) : () -> Unit {
    override fun invoke(): Unit =
        when (home.homeType) {
            // Only the limited path receives the penalty threshold and the three warning states;
            // the flex path instead gets the home, the drafts map and the notifier.
            HomeType.LIMITED -> handleLimitedEditOnClick(
                stay = stay,
                cancelPenaltyThreshold = cancelPenaltyThreshold,
                editOnClick = editOnClick,
                showCurrentStayEditWarning = showCurrentStayEditWarning,
                showLastMinuteEditWarning = showLastMinuteEditWarning,
                showPeakSeasonEditWarning = showPeakSeasonEditWarning,
            )

            HomeType.FLEX -> handleFlexEditOnClick(
                editOnClick = editOnClick,
                stay = stay,
                home = home,
                map = drafts,
                notificationPresenter = notifs,
            )

            HomeType.MANAGED -> handleManagedEditOnClick(
                editOnClick = editOnClick,
            )

            else -> Unit
        }
}
