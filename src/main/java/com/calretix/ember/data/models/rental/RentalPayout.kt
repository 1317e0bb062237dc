/*
 * Earned and unearned payout amounts, with fixed sample values for shares and home.
 */
package com.calretix.ember.data.models.rental

data class RentalPayout(val earned: Int, val unearned: Int) {
    companion object {
        fun mockSharesPayout() = RentalPayout(
            4875,
            6250,
        )

        fun mockHomePayout() = RentalPayout(
            19652,
            32158,
        )
    }
}
