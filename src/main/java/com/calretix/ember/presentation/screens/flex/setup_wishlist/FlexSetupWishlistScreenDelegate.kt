/*
 * The callbacks the wishlist setup screen calls: two clicks, error display, and suspending calls
 * that finish the flow and create or delete a wish.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.wish.Wish

interface FlexSetupWishlistScreenDelegate {

    fun nextOnClick()
    fun cancelOnClick()

    fun showError(error: ClientError)

    suspend fun markAsDone()

    suspend fun createWish(targetBlockID: Int, offerBlockIDs: List<Int>): Wish
    suspend fun deleteWish(wishID: String)
}
