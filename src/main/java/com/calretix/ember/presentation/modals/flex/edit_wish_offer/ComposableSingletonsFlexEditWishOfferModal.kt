/*
 * Renders FlexEditWishOfferModal from debug mock data, wired as one composable lambda. A mock home
 * feeds a mock draft with every pick selected for the home's first user. The draft's blocks supply
 * the block list, the wish target and the offerables. The save callback waits one second and
 * returns a granted mock wish.
 */
package com.calretix.ember.presentation.modals.flex.edit_wish_offer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWish
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.presentation.modals.flex.components.FlexWishOfferSelectionForm
import kotlinx.coroutines.delay

/**
 * Each value below is wrapped in remember, so the mocks are built once and kept across
 * recompositions; offers starts as an empty observable list.
 */
object ComposableSingletonsFlexEditWishOfferModal {
    // Modal content built from mock data, where the first unpicked block is the wish target
    internal val lambda1: @Composable () -> Unit = {
        val home = remember { createMockHome() }
        val draft = remember { createMockFlexDraft(home).mockSelectAllPicks(home.users.first()) }
        val blocks = remember { draft.blocks!!.map { createMockFlexBlock(it) } }
        val target = remember { createMockFlexBlock(draft.blocks!!.first { it.pickNumber == null }) }
        val offers = remember { mutableStateListOf<Int>() }
        val offerables = remember {
            // Only blocks with a pick number can be offered; the target lookup above throws if no
            // block is unpicked, and saveOnClick ignores its argument and builds the wish from
            // offers.
            draft.blocks!!
                .filter { it.pickNumber != null }
                .map { FlexWishOfferSelectionForm.Offerable.from(it) }
        }
        FlexEditWishOfferModal(
            target = target,
            initialOffers = offers,
            blocks = blocks,
            offerables = offerables,
            saveOnClick = { _: List<Int> ->
                delay(1000L)
                createMockFlexWish(
                    status = Status.GRANTED,
                    targetBlockID = target.id!!,
                    offerBlockIDs = offers
                )
            }
        )
    }
}
