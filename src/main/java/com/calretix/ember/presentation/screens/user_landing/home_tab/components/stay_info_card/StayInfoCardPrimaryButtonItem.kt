/*
 * Renders the stay card's main action: a check-in or check-out button, picked from the stay's
 * checklist status, with optional italic subtitles under its label. The status selects a
 * StayInfoCardIconItemViewModel, whose icon, description, label and click handler feed
 * StayInfoCardIconItem. The subtitles come from the same status plus the status of the checklist
 * that matches the chosen button. When the status falls in neither button set, nothing is drawn,
 * not even the divider.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.stay_info_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle

import com.calretix.ember.R
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklist

private const val CHECK_IN_BTN_LABEL = "Check in"
private const val CHECK_IN_ICON_ACC_LAB = "Check in icon"
private const val CHECK_OUT_BTN_LABEL = "Check out"
private const val CHECK_OUT_ICON_ACC_LAB = "Check out icon"

private const val IN_PROGRESS_SUBTITLE = "(in progress)"
private const val PLEASE_COMPLETE_SUBTITLE = "Please complete today by 4:00 pm"

@Composable
fun StayInfoCardPrimaryButtonItem(
    stay: Stay,
    checkInChecklist: StayChecklist?,
    checkOutChecklist: StayChecklist?,
    checkInOnClick: (() -> Unit)? = null,
    checkOutOnClick: (() -> Unit)? = null
) {
    // The check-in set is tested first, so a status listed in both sets gets the check-in button.
    // A status in neither set leaves item null.
    val item = when {
        CHECK_IN_BTN_STATUSES.contains(stay.checklistStatus) -> StayInfoCardIconItemViewModel(
            R.drawable.ic_login, CHECK_IN_ICON_ACC_LAB, CHECK_IN_BTN_LABEL, checkInOnClick
        )

        CHECK_OUT_BTN_STATUSES.contains(stay.checklistStatus) -> StayInfoCardIconItemViewModel(
            R.drawable.ic_login, CHECK_OUT_ICON_ACC_LAB, CHECK_OUT_BTN_LABEL, checkOutOnClick
        )

        else -> null
    }
    // Subtitles are computed whether or not a button was chosen, but they only appear inside the
    // button body below.
    val originalSubtitles = buildList {
        // The in-progress subtitle is added only when the checklist that matches the chosen button
        // is IN_PROGRESS. A null checklist never matches.
        if (
            (CHECK_IN_BTN_STATUSES.contains(stay.checklistStatus) && checkInChecklist?.status == Status.IN_PROGRESS) ||
            (CHECK_OUT_BTN_STATUSES.contains(stay.checklistStatus) && checkOutChecklist?.status == Status.IN_PROGRESS)
        ) add(IN_PROGRESS_SUBTITLE)

        if (PENDING_STATUSES.contains(stay.checklistStatus)) add(PLEASE_COMPLETE_SUBTITLE)
    }

    item?.let { itemVal ->
        StayInfoCardIconItem(modifier = Modifier.fillMaxWidth(),
            icon = itemVal.icon,
            iconDesc = itemVal.iconDesc,
            onClick = itemVal.onClick,
            body = {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    StayInfoCardText(text = itemVal.label)
                    originalSubtitles.forEach { subtitle: String ->
                        StayInfoCardText(
                            text = subtitle, fontStyle = FontStyle.Italic
                        )
                    }
                }
            })

        // The divider sits inside this let, so it is drawn only together with the button.
        StayInfoCardColumnDivider()
    }
}
