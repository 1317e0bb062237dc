/*
 * Builds a FlexWishOfferSelectionFormView preview from a mock home and draft after
 * mockSelectAllPicks runs for the home's first user. Picked blocks become offerables, and selected
 * offer ids live in a remembered state list, so toggling an offer updates the view.
 */
package com.calretix.ember.presentation.modals.flex.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks

// Composable lambda backing the FlexWishOfferSelectionForm preview.
object ComposableSingletonsFlexWishOfferSelectionFormKt {

  /**
   * Throws if the draft's blocks are null or if every block has a pick number, because both !! and
   * first fail in those cases.
   */
  internal val lambda_1: @Composable () -> kotlin.Unit = {
    val home = createMockHome()
    val draft = createMockFlexDraft(home).mockSelectAllPicks(home.users.first())
    // The requested item is the first block nobody has picked yet.
    val requestedItem = createMockFlexBlock(draft.blocks!!.first { it.pickNumber == null })
    val selectedOfferIds = remember { mutableStateListOf<Int>() }
    // Every picked block can be offered in exchange.
    val offerables = draft.blocks
      .filter { it.pickNumber != null }
      .map { FlexWishOfferSelectionForm.Offerable.from(it) }
    val onToggle: (FlexWishOfferSelectionForm.Offerable) -> kotlin.Unit = remember(selectedOfferIds) {
      { offer: FlexWishOfferSelectionForm.Offerable ->
        if (selectedOfferIds.contains(offer.id)) {
          // Tapping an offer that is already selected removes its id, so a second tap undoes the
          // first.
          selectedOfferIds.remove(offer.id)
        } else {
          // Ids are added only when absent, so the list holds each selected id once.
          selectedOfferIds.add(offer.id)
        }
      }
    }
    FlexWishOfferSelectionFormView(
      target = requestedItem,
      offers = selectedOfferIds,
      offerables = offerables,
      offerOnClick = onToggle,
    )
  }

}
