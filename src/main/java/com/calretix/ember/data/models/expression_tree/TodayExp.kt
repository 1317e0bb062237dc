/*
 * Captures today's date once at construction as UTC midnight, printed @today.
 */
package com.calretix.ember.data.models.expression_tree

import java.time.LocalDate

class TodayExp : Scalar(LocalDate.now()) {
    override fun toString() = "@today"
}
