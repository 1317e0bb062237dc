package com.calretix.ember.services.notification

enum class NotificationType(val value: String) {
    RENTAL("rental");

    companion object {
        /**
         * Matches the exact, case-sensitive wire value, for example "rental".
         */
        fun fromValue(value: String): NotificationType {
            return values().first { it.value == value }
        }
    }
}
