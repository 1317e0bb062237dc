/*
 * Identifies a week by home, year and block; as a data class, IDs with equal fields compare equal.
 */
package com.calretix.ember.data.models.flex.week

data class WeekID(val homeID: Int, val year: Int, val blockID: Int)
