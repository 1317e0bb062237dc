/*
 * Keeps a stack of on-screen notifications and draws them as overlapping cards at the top of a
 * box. The presenter owns a snapshot list, so adding or removing entries recomposes the view. show
 * appends an entry under a fresh, increasing time-based id. hide and hideAll only ask each entry's
 * state to hide, and an entry leaves the list when the view's onHidden callback calls remove. Each
 * drawn item starts its own time-to-live timer, and only the newest item is drawn fully raised.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.ui.theme.EmberTheme
import java.time.LocalDateTime
import java.util.Timer
import java.util.TimerTask

/**
 * Holding entries in a snapshot list lets Compose observe the adds and removes made by show and
 * remove.
 */
data class EMNotificationPresenter(
    private val _notifications: SnapshotStateList<Notification> = mutableStateListOf()
) {
    /**
     * The id also serves as the composition key, so each entry keeps its own timer and animation
     * while entries around it are removed.
     */
    data class Notification(
        val id: LocalDateTime,
        val data: EMNotificationData,
        val state: EMAnimatedNotificationState
    )

    /**
     * This is the same snapshot list typed as a read-only List, so reads of it during composition
     * are still tracked.
     */
    val notifications: List<Notification>
        get() = _notifications

    /**
     * The last id handed out, or null before the first show; it keeps later ids strictly
     * increasing.
     */
    private var lastId: LocalDateTime? = null

    fun show(data: EMNotificationData): LocalDateTime {
        var id = LocalDateTime.now()
        // If two calls read the same clock value T, the first gets T and the second gets T plus 1
        // ns; a clock that has gone backwards is treated the same way.
        lastId?.let { if (!id.isAfter(it)) id = it.plusNanos(1) }
        lastId = id
        // Appending puts the newest entry last, and the view draws the last entry as the top card.
        _notifications.add(Notification(id, data, EMAnimatedNotificationState()))
        return id
    }

    /**
     * Copies title, body and additional body from the error, keeps the error itself, and defaults
     * the type to ERROR.
     */
    fun show(
        type: EMNotificationData.Type = EMNotificationData.Type.ERROR,
        error: ClientError
    ): LocalDateTime {
        return show(
            EMNotificationData(
                title = error.title,
                body = error.body,
                extraBody = error.additionalBody,
                type = type,
                error = error
            )
        )
    }

    fun hide(id: LocalDateTime) {
        // An unknown or already removed id is ignored.
        val n = notifications.firstOrNull { it.id == id } ?: return
        // The entry stays in the list until its hidden callback calls remove.
        n.state.hide()
    }

    fun hideAll() {
        notifications.forEach { it.state.hide() }
    }

    fun remove(id: LocalDateTime) {
        // Ids come from the clock, advanced as needed so that each notification has its own id.
        _notifications.removeIf { it.id == id }
    }
}

/**
 * Keeps one presenter across recompositions of the caller.
 */
@Composable
fun rememberEMNotificationPresenter() = remember { EMNotificationPresenter() }

@Composable
private fun EMNotificationItem(modifier: Modifier = Modifier,
                               isOnTop: Boolean,
                               item: EMNotificationPresenter.Notification,
                               onHidden: (() -> Unit)? = null) {
    // Runs from 0 while this card is on top to 100 once a newer card covers it, and drives both
    // offset and elevation.
    val undershadowAnimation = remember { Animatable(0f) }
    // Hides the notification automatically once its time to live has passed
    val timer = remember { Timer().apply {
        // remember creates this timer once per keyed item, so the countdown starts at first
        // composition and is not restarted on recomposition.
        schedule(object: TimerTask() {
            override fun run() {
                item.state.hide()
            }
        }, TTL_MILLIS)
    } }
    // Cancels a pending timer when the item leaves composition, for example after remove.
    DisposableEffect(Unit) {
        onDispose { timer.cancel() }
    }
    // Re-runs whenever the item gains or loses the top position, animating toward the matching end
    // of the 0 to 100 range.
    LaunchedEffect(isOnTop) {
        undershadowAnimation.animateTo(targetValue = if (isOnTop) 0f else 100f)
    }
    // At 50 the card moves down 8 dp and its elevation is 8 minus 6 times 0.5, or 5 dp; at 100 it
    // is 16 dp and 2 dp.
    val yOffset = UNDER_Y_OFFSET * (undershadowAnimation.value / 100f)
    val elevation = ABOVE_ELEVATION - (ABOVE_ELEVATION - UNDER_ELEVATION) * (undershadowAnimation.value / 100f)
    // Clicking cancels the timer, so a clicked card no longer hides on its own.
    EMAnimatedNotification(
        modifier = modifier.offset(x = 0.dp, y = yOffset),
        state = item.state,
        elevation = elevation,
        data = item.data,
        onClick = { timer.cancel() },
        onHidden = onHidden
    )
}

/**
 * Seven seconds, counted from when the item is first composed.
 */
private const val TTL_MILLIS = 7 * 1000L

private val UNDER_Y_OFFSET: Dp = 16.dp
private val ABOVE_ELEVATION = 8.dp
private val UNDER_ELEVATION = 2.dp

@Composable
fun EMNotificationPresenterView(modifier: Modifier = Modifier,
                                presenter: EMNotificationPresenter = rememberEMNotificationPresenter()) {

    Box(modifier = modifier
        .fillMaxSize()
        .padding(8.dp)) {
        // Items are drawn in list order at the same alignment, so later entries are drawn over
        // earlier ones.
        presenter.notifications.forEachIndexed { idx, notification ->
            key(notification.id) {
                // Only the last index counts as on top; with three entries, indexes 0 and 1 sit
                // lowered under index 2.
                EMNotificationItem(modifier = Modifier.align(Alignment.TopCenter),
                    isOnTop = idx == presenter.notifications.size - 1,
                    item = notification,
                    onHidden = { presenter.remove(notification.id) })
            }
        }
    }
}

@Composable
@Preview
private fun EMNotificationPresenter_Preview() {
    val presenter = remember { EMNotificationPresenter() }
    // Counter that numbers each preview notification's title and body.
    var num by remember { mutableStateOf(0) }
    EmberTheme {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(24.dp)) {
            Column(modifier = Modifier.align(Alignment.Center), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                EMButton(onClick = {
                    presenter.show(EMNotificationData(title = "Test notification $num", body = "Test notification body $num"))
                    num += 1
                }, text = "Show ${presenter.notifications.size}")
                EMButton(onClick = { presenter.hideAll() }, text = "Remove All")
            }
        }
        EMNotificationPresenterView(presenter = presenter)
    }
}
