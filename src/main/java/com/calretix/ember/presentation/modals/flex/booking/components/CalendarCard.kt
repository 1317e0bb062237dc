/*
 * Renders a card whose padded, centered column stacks three things: an animated region shown only
 * while editing, a Calendar, and optional caller-supplied footer content. The Calendar receives
 * the booking context, editing and highlight flags, and the notification presenter as passed in.
 * Selection is hoisted: the caller owns the current selection and gets changes through
 * onSelectionChange.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Declared on String.Companion, so it is read as String.selectDatesLabel, and the getter returns
 * the same text on every read.
 */
internal val String.Companion.selectDatesLabel: String
    get() = "Select the date range you want to stay. Remaining nights will be available to rent."

@Composable
fun CalendarCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 2.dp,
    context: FlexHomeBookingContext,
    isEditing: Boolean = true,
    deletionHighlight: Boolean = false,
    notificationPresenter: EMNotificationPresenter? =  null,
    selection: CheckInCheckOutSelection? = null,
    onSelectionChange: ((CheckInCheckOutSelection) -> Unit)? = null,
    footerContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The caller's modifier sizes and places the card itself, while the inner Column starts from a
    // fresh Modifier.
    Card(
        modifier = modifier,
        elevation = elevation,
    ) {
        // spacedBy puts 8 dp between adjacent children only, so a null footer adds no trailing
        // gap.
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Driven by isEditing, the region grows from zero height when entering and collapses
            // when leaving, so the Calendar below slides rather than jumps.
            AnimatedVisibility(
                visible = isEditing,
                enter = expandVertically(),
                exit = shrinkVertically(),
                content = ComposableSingletonsCalendarCardKt.`lambda-1`,
            )
            // Calendar
            Calendar(
                context = context,
                isEditing = isEditing,
                deletionHighlight = deletionHighlight,
                notificationPresenter = notificationPresenter,
                selection = selection,
                onSelectionChange = onSelectionChange,
            )
            // Custom content
            footerContent?.invoke(this@Column)
        }
    }
}

@Preview
@Composable
fun CalendarCard_Preview() {
    // Wrapped in EmberTheme so the preview renders with the app's theme.
    EmberTheme {
        ComposableSingletonsCalendarCardKt.`lambda-2`()
    }
}
