/*
 * Holds the hour, minute and second of a time; omitted parts default to zero, so TimeOfDay(9)
 * means 09:00:00.
 */
package com.calretix.ember.data.models.home

data class TimeOfDay(val hour: Int = 0, val minute: Int = 0, val second: Int = 0)
