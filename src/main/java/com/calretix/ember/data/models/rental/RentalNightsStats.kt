/*
 * Counts of vacant and rented nights for one side of a year.
 */
package com.calretix.ember.data.models.rental

data class RentalNightsStats(
    val vacantNights: Int,
    val rentedNights: Int,
)
