/*
 * Describes a date window in which a stay cannot be booked, with its start..end range passed to
 * LocalDateSpan, a reason type and a message for the user.
 */
package com.calretix.ember.data.models.booking_availability_conf

import com.calretix.ember.common.LocalDateSpan
import java.time.LocalDate

data class UnavailableStayWindow(
    val type: Type,
    val message: Message,
    val start: LocalDate,
    val end: LocalDate,
    val stayID: String? = null
): LocalDateSpan(start..end) {

    data class Message(
        val title: String,
        val body: String,
        val learnMore: String? = null,
    )

    /**
     * rawValue gives each reason its own integer code, from 0 for UNKNOWN to 10 for BOOKED_RENTAL.
     */
    enum class Type(val rawValue: Int) {
        UNKNOWN(0),
        BOOKED_SELF(1),
        BOOKED_OTHER(2),
        HOLIDAY(3),
        STAY_PROXIMITY(4),
        OUT_OF_STAYS(5),
        OUT_OF_NIGHTS(6),
        BLACKOUT(7),
        PEAK_STAY_LIMIT(8),
        FLEX_OTHER(9),
        BOOKED_RENTAL(10),
    }
}
