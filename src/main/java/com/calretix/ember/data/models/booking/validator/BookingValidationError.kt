/*
 * An Error carrying a category, user-facing title and body, and optional details, whose message
 * reads "[type] title: body"; builders live in companion extensions.
 */
package com.calretix.ember.data.models.booking.validator

data class BookingValidationError(
    val type: Type = Type.OTHER,
    val title: String,
    val body: String,
    val additionalDetails: String? = null
): Error("[$type] $title: $body") {
    companion object; // empty type only used for extensions and static access

    enum class Type {
        OTHER,
        FLEX_OTHER,
        INVALID_CHECK_IN,
        INVALID_SELECTION,
        BOOKED_BY_OTHER,
        BOOKED_RENTAL,
        BLACKOUT,
    }
}
