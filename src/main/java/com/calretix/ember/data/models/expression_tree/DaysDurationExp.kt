/*
 * Duration node measured in days; for example, amount 2 gives two days.
 */
package com.calretix.ember.data.models.expression_tree

import java.time.temporal.ChronoUnit

internal class DaysDurationExp(
    days: Number
) :
    DurationExp(days, ChronoUnit.DAYS)
