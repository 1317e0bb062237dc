/*
 * Duration expression whose amount is counted in seconds.
 */
package com.calretix.ember.data.models.expression_tree

import java.time.temporal.ChronoUnit

class SecondsDurationExp(seconds: Number) : DurationExp(seconds, ChronoUnit.SECONDS)
