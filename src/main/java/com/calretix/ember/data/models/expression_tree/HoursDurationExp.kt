/*
 * Duration node in hours; amount 3 yields three hours.
 */
package com.calretix.ember.data.models.expression_tree

import java.time.temporal.ChronoUnit

internal class HoursDurationExp(hours: Number) :
    DurationExp(hours, ChronoUnit.HOURS)
