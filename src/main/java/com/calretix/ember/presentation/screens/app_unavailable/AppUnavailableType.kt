/*
 * Lists the reasons the app can be shown as unavailable. Each constant supplies its own drawable,
 * accessibility text and user-facing message by overriding the abstract properties below.
 */
package com.calretix.ember.presentation.screens.app_unavailable

import com.calretix.ember.R

enum class AppUnavailableType {
    GENERIC {
        override val icon: Int get() = R.drawable.ic_alert
        override val iconDesc: String get() = "Alert icon"
        override val desc: String get() = "Looks like there's a problem on our end, we are currently fixing it. Please try again in a few minutes."
    },
    NO_INTERNET {
        override val icon: Int get() = R.drawable.ic_no_internet
        override val iconDesc: String get() = "No internet icon"
        override val desc: String get() = "Slow or no internet connections. Please check your internet settings."
    };

    /**
     * Each constant must override all three properties, so adding a new reason without an icon,
     * description or message won't compile.
     */
    abstract val icon: Int;
    abstract val iconDesc: String;
    abstract val desc: String;
}
