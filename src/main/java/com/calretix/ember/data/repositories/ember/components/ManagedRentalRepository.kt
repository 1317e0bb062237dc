package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.flex.rental_year_meta.RentalYearMeta

/**
 * ManagedRentalRepository declares the calls for the managed rental application data.
 */
interface ManagedRentalRepository {

    /**
     * Returns the same shape as getFlexRentalMeta: an Int-keyed map of RentalYearMeta.
     */
    suspend fun getManagedRentalMeta(homeID: Int): Map<Int, RentalYearMeta>
}
