package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.flex.rental_year_meta.RentalYearMeta

/**
 * FlexRentalRepository declares the calls for the flex rental application data.
 */
interface FlexRentalRepository {

    /**
     * Returns an Int-keyed map of RentalYearMeta, the same shape as getManagedRentalMeta.
     */
    suspend fun getFlexRentalMeta(homeID: Int): Map<Int, RentalYearMeta>
}
