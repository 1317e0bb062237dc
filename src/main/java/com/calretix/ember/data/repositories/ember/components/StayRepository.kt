/*
 * Declares suspending calls to create, read and update stays. createStay returns a String, the
 * same type that getStay and updateStay take as stayID.
 */
package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import java.time.LocalDate

/**
 * StayRepository declares the calls for the stay application data.
 */
interface StayRepository {

    suspend fun createStay(
        homeID: Int,
        checkIn: LocalDate,
        checkOut: LocalDate,
        cleanOpt: CleaningOption.Type,
        petsIncluded: Boolean?,
    ): String

    suspend fun getStay(stayID: String): Stay
    suspend fun getStays(homeID: Int): List<Stay>
    /**
     * Every parameter but stayID defaults to null and can be left out. The interface alone does
     * not define how a null is handled.
     */
    suspend fun updateStay(
        stayID: String,
        status: Status? = null,
        checkIn: LocalDate? = null,
        checkOut: LocalDate? = null,
        cleanOpt: CleaningOption.Type? = null,
        petsIncluded: Boolean? = null,
    )
    /**
     * This getStays overload takes no home ID.
     */
    suspend fun getStays(): List<Stay>
}
