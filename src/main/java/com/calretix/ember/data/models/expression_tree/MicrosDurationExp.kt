/*
 * Duration node in microseconds; amount 500 yields 500 microseconds.
 */
package com.calretix.ember.data.models.expression_tree

import java.time.temporal.ChronoUnit

internal class MicrosDurationExp(
    micros: Number
) :
    DurationExp(micros, ChronoUnit.MICROS)
