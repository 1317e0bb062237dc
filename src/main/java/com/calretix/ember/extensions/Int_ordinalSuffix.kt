/*
 * Returns the English ordinal suffix, ignoring sign; last two digits 11 to 13 give th, so 112th
 * but 101st.
 */
package com.calretix.ember.extensions

import kotlin.math.abs

val Int.ordinalSuffix: String get() = when (abs(this) % 100) {
    in 11..13 -> "th"
    else -> {
        val value = abs(this) % 10
        when (value) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}
