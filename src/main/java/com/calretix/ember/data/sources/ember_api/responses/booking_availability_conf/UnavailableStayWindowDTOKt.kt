/*
 * Turns unavailable stay window DTOs and their messages into model types. The integer type code is
 * matched to the Type enum, and date strings are parsed with toDate.
 */
@file:JvmName("UnavailableStayWindowDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf

import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.extensions.string.toDate

fun UnavailableStayWindowMessageDTO.toUnavailableStayWindowMessage(): UnavailableStayWindow.Message = UnavailableStayWindow.Message(
        title = this.title,
        body = this.body,
        learnMore = this.learn_more
)

fun UnavailableStayWindowDTO.toUnavailableStayWindow(): UnavailableStayWindow {

    // A code that no entry's rawValue matches becomes UNKNOWN, so the mapping does not fail on an
    // unlisted code.
    val type = UnavailableStayWindow.Type.values().find { it.rawValue == this.type } ?: UnavailableStayWindow.Type.UNKNOWN

    // The type is worked out before this call because the end date below depends on it.
    return UnavailableStayWindow(
            type = type,
            message = this.message.toUnavailableStayWindowMessage(),
            start = this.start.toDate(),
            // Booked rentals end one day after the given end date
            end = this.end.toDate().let { e -> if (type == UnavailableStayWindow.Type.BOOKED_RENTAL) e.plusDays(1) else e },
            stayID = this.stay_id
    )

}
