/*
 * Names the landing screen's two tabs, each paired with a fixed integer index.
 */
package com.calretix.ember.presentation.screens.user_landing

enum class UserLandingScreenTab(val index: Int) {
    HOMES(0),
    STAYS(1)
}
