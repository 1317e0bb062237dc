/*
 * Turns each reason a grid item is disabled into notification content: a priority, a title and a
 * body that also back a ClientError, plus an optional coloured leading label. Subtypes set only
 * what differs from the defaults of warning priority, the ineligible title, a transparent colour
 * and no label.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.components

import androidx.compose.ui.graphics.Color
import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.primary500
import java.time.LocalDate

/**
 * Act as a layer of abstraction over client errors in order to provide GridItem-exclusive
 * properties such as [leadingLabel] and [leadingLabelColor].
 */
sealed class GridItemDisabledReason(
    val errorPriority: EMNotificationData.Type = EMNotificationData.Type.WARNING,
    val errorTitle: String = String.ineligibleErrTitle,
    val errorBody: String,
    val leadingLabelColor: Color = Color.Transparent,
    val leadingLabel: String? = null
) {
    /**
     * Built once per instance from the constructor arguments, so each singleton reason keeps one
     * shared ClientError.
     */
    val clientError = ClientError(
        errorTitle,
        errorBody
    )

    object Rented : GridItemDisabledReason(
        errorBody = String.rentedErrBody,
        leadingLabel = String.rentedDisabledLab,
        leadingLabelColor = flexWeekMixBackground2
    )

    object Stay : GridItemDisabledReason(
        errorBody = String.ownerStayErrBody,
        leadingLabel = String.stayDisabledLab,
        leadingLabelColor = primary500
    )

    /**
     * Keeps the default title and transparent colour, so a past week shows no leading label.
     */
    object Past : GridItemDisabledReason(errorBody = String.pastWeekErrBody)

    /**
     * A class rather than an object because the body depends on year and a nullable end, which are
     * formatted into the text when each instance is built.
     */
    class DraftInProgress(year: Int, end: LocalDate?) : GridItemDisabledReason(
        errorTitle = String.flexDraftInProgressErrTitle,
        errorBody = String.flexDraftInProgressErrBody(year, end)
    )
}
