/*
 * Draws the home tab's top bar as a full-width row, with the app logo on the left and a group on
 * the right. That group holds a notification icon and the user's avatar. SpaceBetween pushes the
 * logo and the group to opposite edges. The caller passes the user whose names feed the avatar and
 * an optional avatar click handler.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.data.models.User
import com.calretix.ember.presentation.components.UserAvatar

/**
 * Content descriptions given to the logo image and the notification icon.
 */
private const val LOGO_ACC = "Ember logo"
private const val NOTIFS_ACC = "Notifications"

@Composable
fun HomeScreenHeader(
    modifier: Modifier = Modifier,
    user: User,
    avatarOnClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(start = 24.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_ember_primary_color),
            contentDescription = LOGO_ACC,
            modifier = Modifier.height(32.dp)
        )

        // Nesting the icon and avatar in their own row makes SpaceBetween split only the logo from
        // this pair, not the three items evenly.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fully transparent, but still takes up its space in the row
            Icon(
                painter = painterResource(R.drawable.ic_notification),
                contentDescription = NOTIFS_ACC,
                modifier = Modifier.size(19.dp).alpha(0f)
            )
            // The hidden 19dp icon plus this 24dp gap place the avatar's left edge 43dp into the
            // group.
            Spacer(Modifier.width(24.dp))
            // avatarOnClick defaults to null and is handed to UserAvatar unchanged.
            UserAvatar(
                modifier = Modifier.size(32.dp),
                firstName = user.firstName,
                lastName = user.lastName,
                onClick = avatarOnClick
            )
        }
    }
}
