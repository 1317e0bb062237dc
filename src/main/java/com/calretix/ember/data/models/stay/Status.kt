/*
 * Five states, each carrying a fixed integer rawValue from zero to four.
 */
package com.calretix.ember.data.models.stay

enum class Status(val rawValue: Int) {
    UNKNOWN(0),
    CANCELLED(1),
    BOOKED(2),
    CHECKED_IN(3),
    CHECKED_OUT(4);
}
