/*
 * Scalar holding a java.time Duration of amount units, with seconds as the default unit, printed
 * as "@unit=amount".
 */
package com.calretix.ember.data.models.expression_tree

import java.time.Duration
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalUnit

open class DurationExp(
    private val amount: Number,
    val unit: TemporalUnit = ChronoUnit.SECONDS
) :
    Scalar(Duration.of(amount.toLong(), unit)) {
    override fun toString(): String {
        return "@${unit}=${amount}"
    }
}
