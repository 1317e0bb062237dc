/*
 * A DurationExp in weeks, passing the count with ChronoUnit.WEEKS.
 */
package com.calretix.ember.data.models.expression_tree

import java.time.temporal.ChronoUnit

class WeeksDurationExp(weeks: Number): DurationExp(
    weeks,
    ChronoUnit.WEEKS
)
