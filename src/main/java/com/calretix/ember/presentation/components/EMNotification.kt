/*
 * Shows an alert card whose icon and title colour come from the notification type, with a body
 * that collapses to three lines and expands on tap, plus a wrapper that slides the card in from
 * above and back out. EMNotification keeps its own expand and overflow flags, and a tap anywhere
 * on the card flips the expand flag before calling onClick. EMAnimatedNotification drives
 * AnimatedVisibility from the state object's transition state, sends the close icon to
 * state.hide(), and reports visibility changes through onShown and onHidden.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * Labels for the expand toggle. They are plain text, because the tap itself is handled by the
 * Card.
 */
private const val SHOW_MORE_LAB = "Show more"
private const val SHOW_LESS_LAB = "Show less"

/**
 * The Card overload that takes onClick is experimental in Material, so this opt-in is required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EMNotification(
    modifier: Modifier = Modifier,
    elevation: Dp = 8.dp,
    backgroundColor: Color = white,
    data: EMNotificationData,
    onClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    // Expand flag, local to this call site. Because remember has no keys, it survives
    // recomposition but is not reset when different data is passed in.
    var showMore by remember { mutableStateOf(false) }
    // Starts true when extraBody exists, so the toggle label shows even if the main body fits in
    // three lines. Otherwise it waits for the first text layout to report an overflow.
    var hasOverflow: Boolean by remember { mutableStateOf<Boolean>(data.extraBody != null) }
    val shape = RoundedCornerShape(24.dp)

    // Toggles expansion first, then forwards the tap, so onClick fires on both expand and
    // collapse.
    fun showMore() {
        showMore = !showMore
        onClick?.invoke()
    }

    Card(
        onClick = ::showMore,
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        Column(
            modifier = Modifier
                .animateContentSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The type supplies both the drawable resource and the tint. The tint is reused
                // for the title, the close icon and the toggle label.
                Icon(
                    painter = painterResource(data.type.icon),
                    contentDescription = "Alert icon",
                    modifier = Modifier.size(20.dp),
                    tint = data.type.color
                )

                Text(
                    text = data.title,
                    style = typography.body2.copy(color = data.type.color)
                )

                // Weighted spacer that pushes the close icon to the trailing edge, whatever the
                // title length.
                Spacer(modifier = Modifier.weight(1f))

                // Its own clickable handles taps on this icon for closing. The rest of the card's
                // surface toggles expansion.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "Close icon",
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .clickable { onCloseClick?.invoke() },
                    tint = data.type.color
                )
            }

            val body = data.body
            val extraBody = data.extraBody

            // Collapsed to 3 lines with an ellipsis. When expanded, the limit becomes
            // Int.MAX_VALUE, and animateContentSize on the Column animates the height change.
            Text(
                text = body,
                style = typography.subtitle1.copy(color = grey500),
                maxLines = if (showMore) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = {
                    // Once the body has been cut off, keep the toggle visible
                    if (!hasOverflow) {
                        // didOverflowHeight is true only while the 3-line limit cuts the text.
                        // After expanding it reports false, and without the guard above it would
                        // hide the label the user needs in order to collapse.
                        hasOverflow = it.didOverflowHeight
                    }
                }
            )

            // extraBody is appended only while expanded. It is never truncated, since this Text
            // has no maxLines.
            if (showMore && extraBody != null) {
                Text(
                    text = extraBody,
                    style = typography.subtitle1.copy(color = grey500)
                )
            }

            // Once true, this stays true for the life of this call site, so the label persists
            // across every later toggle.
            if (hasOverflow) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                    Text(
                        text = if (showMore) SHOW_LESS_LAB else SHOW_MORE_LAB,
                        style = typography.subtitle1.copy(
                            color = data.type.color,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.End
                        )
                    )
                }
            }
        }
    }
}

/**
 * Keyless remember returns the same state instance on every recomposition at this call site.
 */
@Composable
fun rememberEMAnimatedNotificationState(): EMAnimatedNotificationState = remember { EMAnimatedNotificationState() }

@Composable
fun EMAnimatedNotification(
        modifier: Modifier = Modifier,
        state: EMAnimatedNotificationState = rememberEMAnimatedNotificationState(),
        elevation: Dp = 8.dp,
        backgroundColor: Color = white,
        data: EMNotificationData,
        onClick: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
        onHidden: (() -> Unit)? = null
) {
    // Keyed on visibility, so the effect restarts only when that value changes. Values other than
    // VISIBLE and HIDDEN fire neither callback.
    LaunchedEffect(state.visibility) {
        if (state.visibility == EMAnimatedNotificationState.Visibility.VISIBLE) {
            onShown?.invoke()
        }
        if (state.visibility == EMAnimatedNotificationState.Visibility.HIDDEN) {
            onHidden?.invoke()
        }
    }

    // Both offsets are twice the content height, measured upward. For example, an 80 px card
    // enters from y = -160 and exits to y = -160, which fully clears the top edge even with its
    // shadow.
    AnimatedVisibility(
            visibleState = state.transitionState,
            modifier = modifier,
            enter = slideInVertically(initialOffsetY = { -it * 2 }),
            exit = slideOutVertically(targetOffsetY = { -it * 2 })
    ) {
        // The caller's modifier is applied to AnimatedVisibility, not to the card. onClick passes
        // straight through, and closing goes through the shared state, so the exit animation runs.
        EMNotification(
                elevation = elevation,
                backgroundColor = backgroundColor,
                data = data,
                onClick = onClick,
                onCloseClick = { state.hide() }
        )
    }
}

@Preview("Notification", showBackground = true)
@Composable
private fun EMAnimatedNotification_Preview() {
    // Null means no notification is in the tree. A non-null value mounts one with that state.
    var notifState: EMAnimatedNotificationState? by remember { mutableStateOf<EMAnimatedNotificationState?>(null) }

    EmberTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            notifState?.let {
                val data = EMNotificationData("Test title", "Test body")
                // The trailing lambda binds to onHidden, the last parameter. After the exit
                // finishes, the state is dropped, so the next Toggle creates a fresh one.
                EMAnimatedNotification(state = it, data = data) {
                    notifState = null
                }
            }

            // The first press creates a state and shows the notification. A press while one exists
            // hides it, and the onHidden above then clears it.
            EMButton(onClick = {
                if (notifState == null) {
                    notifState = EMAnimatedNotificationState()
                } else {
                    notifState?.hide()
                }
            }, modifier = Modifier.align(Alignment.Center), text = "Toggle")
        }
    }
}

@Preview("Notification", showBackground = true)
@Composable
private fun EMNotification_Preview() {
    EmberTheme {
        // The body is long enough to exceed three lines on typical preview widths, which exercises
        // the ellipsis and the Show more label without extraBody.
        EMNotification(
                data = EMNotificationData(
                        title = "Informó título",
                        body = "Descripción larga larga larga larga larga larga  larga larga larga larga larga larga larga larga larga larga larga larga"
                )
        )
    }
}
