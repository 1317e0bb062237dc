/*
 * Scalar wrapping ChronoField.DAY_OF_WEEK, printed as the token "@DOW".
 */
package com.calretix.ember.data.models.expression_tree

import java.time.temporal.ChronoField

internal class DayOfWeekExp : Scalar(
    ChronoField.DAY_OF_WEEK
) {

    override fun toString(): String {
        return "@DOW"
    }
}
