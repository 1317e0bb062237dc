/*
 * Duration node in milliseconds; amount 250 yields 250 milliseconds.
 */
package com.calretix.ember.data.models.expression_tree

import java.time.temporal.ChronoUnit

internal class MillisDurationExp(
    millis: Number
) :
    DurationExp(millis, ChronoUnit.MILLIS)
