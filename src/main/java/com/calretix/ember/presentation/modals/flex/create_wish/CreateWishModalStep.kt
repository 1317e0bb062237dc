/*
 * Sealed steps of the create-wish modal: picking a target, picking offers for that target as a
 * mutable snapshot list, and showing the granted wish.
 */
package com.calretix.ember.presentation.modals.flex.create_wish

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.wish.Wish

sealed class CreateWishModalStep {
    object SelectTarget: CreateWishModalStep()
    data class SelectOffers(
        val target: Block,
        private val initialOffers: List<Int> = listOf()
    ): CreateWishModalStep() {
        /**
         * Declared in the body, so equals, hashCode and copy ignore it; copy rebuilds it from
         * initialOffers, dropping edits made to offers.
         */
        val offers: SnapshotStateList<Int> = initialOffers.toMutableStateList()
    }
    data class WishGranted(val wish: Wish): CreateWishModalStep()
}
