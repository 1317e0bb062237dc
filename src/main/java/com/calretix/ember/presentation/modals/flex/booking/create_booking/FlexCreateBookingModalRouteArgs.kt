/*
 * Reads the home id, year and block ids from the navigation bundle; each is null when the bundle
 * is null.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking

import android.os.Bundle

class FlexCreateBookingModalRouteArgs(savedStateHandle: Bundle?) {
    val homeID: Int? = savedStateHandle?.getInt("homeID")
    val year: Int? = savedStateHandle?.getInt("year")
    val blockIDs: IntArray? = savedStateHandle?.getIntArray("blockID")
}
