package com.calretix.ember.presentation.components

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calretix.ember.common.ClientError
import java.time.LocalDateTime

data class EMNotificationPresenter(
    private val _notifications: SnapshotStateList<Notification> = mutableStateListOf()
) {
    data class Notification(
        val id: LocalDateTime,
        val data: EMNotificationData,
        val state: EMAnimatedNotificationState
    )

    val notifications: List<Notification>
        get() = _notifications

    fun show(data: EMNotificationData): LocalDateTime {
        val id = LocalDateTime.now()
        _notifications.add(Notification(id, data, EMAnimatedNotificationState()))
        return id
    }

    fun show(
        type: EMNotificationData.Type = EMNotificationData.Type.ERROR,
        error: ClientError
    ): LocalDateTime {
        return show(
            EMNotificationData(
                title = error.title,
                body = error.body,
                additionalBody = error.additionalBody,
                type = type,
                throwable = error
            )
        )
    }

    fun hide(id: LocalDateTime) {
        // An unknown id is ignored. hide only starts the state's hide animation; the entry stays
        // in the list until remove is called.
        val n = notifications.firstOrNull { it.id == id } ?: return
        n.state.hide()
    }

    fun hideAll() {
        notifications.forEach { it.state.hide() }
    }

    fun remove(id: LocalDateTime) {
        // Ids come from the clock, so notifications shown in the same instant share an id, and all
        // of them are removed here.
        _notifications.removeIf { it.id == id }
    }
}
