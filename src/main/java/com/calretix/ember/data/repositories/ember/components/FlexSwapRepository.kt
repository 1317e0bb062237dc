/*
 * Declares suspending calls over wishes, wishlist blocks and auto-upgrade settings. Most are
 * scoped by home ID and year, but deleteWish takes only a home ID and a String wish ID.
 */
package com.calretix.ember.data.repositories.ember.components

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.data.models.flex.wish.Wish

/**
 * FlexSwapRepository declares the calls for the flex swap application data.
 */
interface FlexSwapRepository {

    suspend fun createWish(homeID: Int, year: Int, targetBlockID: Int, offerBlockIDs: List<Int>): Wish
    suspend fun deleteWish(homeID: Int, wishID: String)
    suspend fun getAutoUpgradeHistory(homeID: Int, year: Int): List<AutoUpgradeHistoryItem>
    suspend fun getWishes(homeID: Int, year: Int): List<Wish>
    suspend fun getWishlistBlocks(homeID: Int, year: Int): List<Block>
    /**
     * ackAutoUpgrade is nullable, while autoUpgrade must always be given.
     */
    suspend fun updateWeekAutoUpgrade(homeID: Int, year: Int, blockID: Int, ackAutoUpgrade: Boolean?, autoUpgrade: Boolean)
    /**
     * This getAutoUpgradeHistory overload leaves out the year.
     */
    suspend fun getAutoUpgradeHistory(homeID: Int): List<AutoUpgradeHistoryItem>
}
