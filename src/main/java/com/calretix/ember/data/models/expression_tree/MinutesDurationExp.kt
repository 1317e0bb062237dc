/*
 * Duration node in minutes; amount 90 yields ninety minutes.
 */
package com.calretix.ember.data.models.expression_tree

import java.time.temporal.ChronoUnit

internal class MinutesDurationExp(days: Number) :
    DurationExp(days, ChronoUnit.MINUTES)
