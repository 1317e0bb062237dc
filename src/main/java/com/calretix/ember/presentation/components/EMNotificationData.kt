/*
 * Carries a notification's title, body, optional extra body and optional error, plus a kind that
 * decides how it looks. Each kind maps to a theme color and a drawable icon resource.
 */
package com.calretix.ember.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.success200
import com.calretix.ember.presentation.ui.theme.warn200

/**
 * Data Class for a Notification
 */
data class EMNotificationData(
    val title: String,
    val body: String,
    val extraBody: String? = null,
    val type: Type = Type.INFO,
    val error: Throwable? = null
) {

    enum class Type {
        INFO {
            override val color: Color
                get() = grey700
        },
        SUCCESS {
            override val color: Color
                get() = success200
        },
        WARNING {
            override val color: Color
                get() = warn200
        },
        ERROR {
            override val color: Color
                get() = error200

            override val icon: Int
                @DrawableRes get() = R.drawable.ic_alert
        };

        /**
         * Abstract, so every constant must give its own color; icon is open and falls back to the
         * info-circle drawable, which only ERROR replaces.
         */
        abstract val color: Color
        open val icon: Int @DrawableRes get() = R.drawable.ic_info_circle
    }
}
