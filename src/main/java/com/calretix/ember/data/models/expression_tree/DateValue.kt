/*
 * Parses date tokens into Scalars. Fixed keywords map to today, now and day-of-week nodes, and
 * "unit=amount" strings become unit-specific duration nodes. Malformed input throws
 * ExpressionError.
 */
package com.calretix.ember.data.models.expression_tree

internal fun DurationExp(
    string: String
): DurationExp {
    // For "hours=3", parts is ["hours", "3"] and the result is HoursDurationExp(3); "hours=3=4"
    // fails the size check.
    val parts = string.split("=")

    if (parts.size != 2) {
        throw ExpressionError("Invalid date value for duration")
    }

    // Fractional amounts such as "1.5" are rejected here.
    val amount = parts[1].toLongOrNull()
        ?: throw ExpressionError("Invalid date value amount for duration")

    // Unit names must match exactly, so "Days" throws.
    return when (parts[0]) {
        "days" -> DaysDurationExp(amount)
        "hours" -> HoursDurationExp(amount)
        "minutes" -> MinutesDurationExp(amount)
        "seconds" -> SecondsDurationExp(amount)
        "microseconds" -> MicrosDurationExp(amount)
        "milliseconds" -> MillisDurationExp(amount)
        "weeks" -> WeeksDurationExp(amount)
        else -> throw ExpressionError("Invalid date value unit for duration")
    }
}

internal fun DateValue(
    type: String
): Scalar {
    return when (type) {
        "today" -> TodayExp()
        "now" -> NowExp()
        "DOW" -> DayOfWeekExp()
        else -> if (type.contains("=")) {
            DurationExp(type)
        } else {
            throw ExpressionError("Unsupported date value type")
        }
    }
}
