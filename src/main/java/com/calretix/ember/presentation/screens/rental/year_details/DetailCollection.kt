/*
 * Pairs a DetailTime (past or upcoming) with a DetailType (rented or vacant).
 */
package com.calretix.ember.presentation.screens.rental.year_details

data class DetailCollection(
    val time: DetailTime,
    val type: DetailType
)
