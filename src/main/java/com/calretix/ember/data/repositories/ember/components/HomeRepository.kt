/*
 * Declares suspending reads for the list of homes and, for one home ID, its access codes, booking
 * availability configuration and guides.
 */
package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.AccessCodes
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.guide.Guide
import com.calretix.ember.data.models.home.Home

/**
 * HomeRepository declares the calls for the home application data.
 */
interface HomeRepository {

    /**
     * unmasked is a required Boolean, so every caller must set it.
     */
    suspend fun getAccessCodes(homeID: Int, unmasked: Boolean): AccessCodes
    suspend fun getBookingAvailabilityConf(homeID: Int): BookingAvailabilityConf
    suspend fun getGuides(homeID: Int): List<Guide>
    suspend fun getHomes(): List<Home>
}
