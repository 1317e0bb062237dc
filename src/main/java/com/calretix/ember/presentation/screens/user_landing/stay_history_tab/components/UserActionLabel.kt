/*
 * Draws one row that names who took an action: a label picked by the action type, a small avatar,
 * then the person's full name, all centred vertically. Both text pieces share one grey, semibold,
 * 13sp style that is rebuilt on each recomposition. The avatar gets the same first name, last name
 * and optional image URL as the caller passes in. The preview shows the booked case with no image.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.components.UserAvatar
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.suisse

/**
 * Label text for each action type, selected by the when expression below.
 */
private val bookedByLabel = "Booked by"
private val canceledByLabel = "Canceled by"

@Composable
fun UserActionLabel(
    modifier: Modifier = Modifier,
    type: UserActionType,
    firstName: String,
    lastName: String,
    imageURL: String? = null
) {
    // The spacing is zero, so each gap comes from a child's end padding: 12dp after the label and
    // 4dp after the avatar.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val style = TextStyle(
            color = grey500,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = suisse
        )

        // The when covers every enum value, so adding a value to UserActionType will not compile
        // until it is mapped here.
        Text(
            text = when (type) {
                UserActionType.BOOKED_BY -> bookedByLabel
                UserActionType.CANCELLED_BY -> canceledByLabel
            },
            modifier = Modifier.padding(end = 12.dp),
            style = style
        )

        UserAvatar(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(18.dp),
            firstName = firstName,
            lastName = lastName,
            imageURL = imageURL,
        )

        // The names are joined with one space, so an empty last name leaves a trailing space.
        Text(
            text = "$firstName $lastName",
            style = style,
        )
    }
}

@Preview
@Composable
fun UserActionLabel_Preview() {
    EmberTheme {
        UserActionLabel(
            type = UserActionType.BOOKED_BY,
            firstName = "Alex",
            lastName = "Sample"
        )
    }
}
