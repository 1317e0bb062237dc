/*
 * Selects which label UserActionLabel shows before the avatar and name.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

enum class UserActionType {
    BOOKED_BY, CANCELLED_BY
}
