package com.calretix.ember.services.notification

enum class NotificationType(val value: String) {
    RENTAL("rental");

    companion object {
        /**
         * Matches the exact, case-sensitive wire value, for example "rental"; any other value gives
         * null.
         */
        fun fromValue(value: String): NotificationType? {
            return values().firstOrNull { it.value == value }
        }
    }
}
