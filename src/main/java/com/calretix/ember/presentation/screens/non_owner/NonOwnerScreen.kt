/*
 * Shows the landing screen for a signed-in user with no home: a logo bar, an optional
 * notification-permission card and a centered illustration with action buttons. A local
 * permission-experience state, seeded once from the given notification preferences, picks among
 * three things: showing the card, composing the system permission request, or showing neither.
 * Dismissing the card starts a suspend save of the dismissal and updates the local state at once.
 * The buttons call optional callbacks, and each button that has no callback does nothing. The
 * admin flag swaps the browse button for impersonate and debug buttons.
 */
package com.calretix.ember.presentation.screens.non_owner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.NotificationPermissionExperience
import com.calretix.ember.data.models.NotificationPreferences
import com.calretix.ember.data.models.permissionExperience
import com.calretix.ember.presentation.components.EMBasicButton
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.permissions.RequestNotificationPermission
import com.calretix.ember.presentation.screens.user_landing.home_tab.components.permissions.NotificationPermissionCard
import com.calretix.ember.presentation.ui.theme.EmberTheme

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

//region - Constants
private const val LOGO_ACC_LAB = "Ember logo"
/**
 * The two image labels are content descriptions read by accessibility services, while the
 * remaining constants are the visible description and button texts.
 */
private const val IMG_ACC_LAB = "Graphic of a home"
private const val DESC = "It looks like you don't own an Ember home yet."
private const val BROWSE_BTN = "Browse Ember properties"
private const val LOGOUT_BTN = "Logout"
//endregion

//region - NonOwnerScreen
@Composable
fun NonOwnerScreen(
    isAdminUser: Boolean = false,
    notificationPresenter: EMNotificationPresenter? = null,
    notificationPreferences: NotificationPreferences? = null,
    updateHasDismissedNotificationPrompt: (suspend () -> Unit)? = null,
    logoutOnClick: (() -> Unit)? = null,
    browseOnClick: (() -> Unit)? = null,
    debugMenuOnClick: (() -> Unit)? = null,
    impersonateOnClick: (() -> Unit)? = null
) {
    // Coroutine scope & context
    val coroutineScope = rememberCoroutineScope()
    // The context is only used to derive the permission experience from the preferences, both at
    // first composition and after a dismissal.
    val context = LocalContext.current

    // Permission experience state
    var permissionExperience by remember {
        // Remember is called without keys, so this value is computed only on the first
        // composition. Later changes to the notificationPreferences argument do not reset it; only
        // the assignments in this function change it. A null preferences object gives a null
        // state, which matches neither SHOW_PROMPT nor REQUEST_PERMISSION, so neither the card nor
        // the request is shown.
        mutableStateOf(notificationPreferences?.permissionExperience(context))
    }

    // Update notification preferences
    val updateNotificationPreferencesWrap: () -> Unit = {
        // Persist that the notification prompt was dismissed
        coroutineScope.launch {
            // A missing update function is turned into a thrown Error so that it takes the same
            // reporting path as a failed save.
            try {
                (updateHasDismissedNotificationPrompt ?: throw Error("Invalid update func")).invoke()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled scope, for example when the screen
                // leaves composition, ends the coroutine and is not reported as a save failure.
                throw e
            } catch (e: Throwable) {
                // A ClientError is shown unchanged, and any other failure is wrapped with a
                // generic message. If the presenter is null, the failure is dropped. Because
                // launch returns at once, the local state has already been recomputed with
                // hasDismissedPrompt set to true, so the card stays hidden even when saving fails.
                notificationPresenter?.show(error = (e as? ClientError) ?: ClientError(body = "Unable to save settings", cause = e))
            }
        }

        // Update the permission experience
        permissionExperience = notificationPreferences?.copy(hasDismissedPrompt = true)?.permissionExperience(context)
    }

    // Everything that can change state sits in the top bar. The body only uses the scaffold's top
    // padding so that its content starts below that bar.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
            ) {
                // The transparent background and zero elevation let the bar blend into the screen,
                // leaving only the logo visible.
                TopAppBar(
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp,
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ember_logo),
                        contentDescription = LOGO_ACC_LAB
                    )
                }

                // Notification card
                AnimatedVisibility(
                    visible = permissionExperience == NotificationPermissionExperience.SHOW_PROMPT,
                    exit = fadeOut() + slideOutVertically()
                ) {
                    // Notification permission card
                    NotificationPermissionCard(
                        Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 32.dp),
                        { updateNotificationPreferencesWrap() },
                        { permissionExperience = NotificationPermissionExperience.REQUEST_PERMISSION }
                    )
                }

                // Notification permission
                if (permissionExperience == NotificationPermissionExperience.REQUEST_PERMISSION) {
                    // This is composed only while the state is REQUEST_PERMISSION, which the
                    // card's enable callback sets. Nothing in this function moves the state away
                    // from that value afterward, so the request stays composed.
                    RequestNotificationPermission()
                }
            }
        }
    ) { padding ->
        // Container column
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Illustration
            Image(
                painter = painterResource(id = R.drawable.ic_house_graphic),
                contentDescription = IMG_ACC_LAB,
                modifier = Modifier.fillMaxWidth()
            )
            // This gap separates the illustration from the description.
            Spacer(modifier = Modifier.height(64.dp))

            // Description
            Text(
                text = DESC,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
            // This gap separates the description from the role-specific buttons.
            Spacer(modifier = Modifier.height(40.dp))

            // Browse button (user)
            if (!isAdminUser) {
                // Non-admin users see only this button. Admins instead get the impersonate and
                // debug buttons below. The browse and debug buttons share a fixed 210 dp width,
                // while the impersonate button sizes to its text.
                EMBasicButton(
                    onClick = { browseOnClick?.invoke() },
                    modifier = Modifier
                        .width(210.dp)
                        .align(Alignment.CenterHorizontally),
                    text = {
                        Text(text = BROWSE_BTN)
                    }
                )
            }

            // Impersonate (admin)
            else {
                // Impersonate button
                EMBasicButton(
                    onClick = { impersonateOnClick?.invoke() },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    text = {
                        Text(text = "Impersonate user account")
                    }
                )

                // Debug screen button
                TextButton(
                    onClick = { debugMenuOnClick?.invoke() },
                    modifier = Modifier
                        .width(210.dp)
                        .align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    // These labels are inline literals rather than entries in the constants region
                    // above.
                    Text(text = "Admin Debug Screen")
                }
            }
            // This gap sits above the logout button, which is shown to every user whatever the
            // admin flag.
            Spacer(modifier = Modifier.height(24.dp))

            // Logout button
            TextButton(
                onClick = { logoutOnClick?.invoke() },
                shape = RoundedCornerShape(8.dp)
            ) {
                // A null logoutOnClick makes this button a no-op.
                Text(text = LOGOUT_BTN)
            }
        }
    }
}
//endregion

//region - Preview
@Composable
@Preview
fun NonOwnerScreen_Preview() {
    // The preview is wrapped in the theme because the screen reads MaterialTheme typography.
    EmberTheme {
        // With hasDismissedPrompt set to false, the initial experience depends on what
        // permissionExperience derives for the preview context. Dismissing the card would throw
        // for the null update function, and the null presenter would then drop that error
        // silently. Every button is a no-op here.
        NonOwnerScreen(
            isAdminUser = false,
            notificationPreferences = NotificationPreferences(hasDismissedPrompt = false),
            notificationPresenter = null,
            updateHasDismissedNotificationPrompt = null,
            logoutOnClick = null,
            browseOnClick = null,
            debugMenuOnClick = null,
            impersonateOnClick = null,
        )
    }
}
//endregion
