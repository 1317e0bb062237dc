/*
 * Renders the wish-list setup step, where the user picks target blocks to wish for and chooses
 * which of their own blocks to offer for each. All data and actions come from a
 * FlexSetupWishlistScreenState. The composables only read its fields, write its selection and
 * modal fields, and call its suspend actions inside the given coroutine scope. Tapping a free list
 * item or an existing wish sets createWishState, which shows the offer modal. Tapping a wished
 * block in the accordion sets selectedWishBlock, which drives the edit, remove and close overlay.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.flex.FlexWishSelectionOverlayContainer
import com.calretix.ember.presentation.modals.flex.components.FlexWishOfferSelectionForm.Offerable
import com.calretix.ember.presentation.modals.flex.edit_wish_offer.AutoPresentingFlexEditWishOfferModal
import com.calretix.ember.presentation.screens.flex.components.FlexSetupTopAppBar
import com.calretix.ember.presentation.screens.flex.setup_wishlist.components.WishSelectionAccordion
import com.calretix.ember.presentation.screens.flex.setup_wishlist.components.WishSelectionList
import com.calretix.ember.presentation.screens.flex.setup_wishlist.components.WishSelectionListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey200
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The scope defaults to one remembered by the composition, so launched actions such as deleteWish,
 * cancelOnClick and nextOnClick are cancelled if this screen leaves composition before they
 * finish.
 */
@Composable
fun FlexSetupWishlistScreen(
    modifier: Modifier = Modifier,
    state: FlexSetupWishlistScreenState,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // Box stacks its later children above earlier ones, so the offer modal added at the end is
    // drawn over the overlay container and the whole scaffold.
    Box(
        modifier = Modifier.then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // The overlay shows for whichever block is in selectedWishBlock. Edit looks up the wish
        // that targets it and reopens the offer modal with that wish's current offers. It clears
        // the selection even when no matching wish is found, so the overlay closes either way.
        FlexWishSelectionOverlayContainer(
            maxRanking = state.maxRank,
            selectedBlock = state.selectedWishBlock,
            loading = state.loading,
            editOnClick = {
                state.selectedWishBlock
                    ?.let { target ->
                        state.wishes.find { wish -> wish.targetBlockID == target.id }
                            ?.let { wish ->
                                state.createWishState = FlexSetupWishlistScreenState.CreateWishState(
                                    target,
                                    wish.offerBlockIDs,
                                )
                            }
                    }
                state.selectedWishBlock = null
            },
            removeOnClick = {
                state.selectedWishBlock
                    ?.let { target -> state.wishes.find { wish -> wish.targetBlockID == target.id } }
                    ?.let { wish ->
                        scope.launch {
                            // The delete runs in a coroutine, and this handler does not clear
                            // selectedWishBlock itself.
                            state.deleteWish(wish.id)
                        }
                    }
            },
            closeOnClick = { state.selectedWishBlock = null },
        ) {
            // The back arrow and the Cancel button both call cancelOnClick, and all three bar
            // actions are disabled while state.loading is true.
            Scaffold(
                topBar = {
                    FlexSetupTopAppBar(
                        title = String.screenTitle(state.year),
                        icon = EMIcon.fileRotate,
                        backButtonEnabled = !state.loading,
                        backOnClick = { scope.launch { state.cancelOnClick() } },
                    )
                },
                bottomBar = {
                    ModalBottomBarRow {
                        // Weight 1f on this button and on Next splits the bottom bar into two
                        // equal halves.
                        EMButton(
                            modifier = Modifier.weight(1f),
                            enabled = !state.loading,
                            text = String.cancelBtn,
                            onClick = { scope.launch { state.cancelOnClick() } },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = white,
                                contentColor = primary500,
                            ),
                            border = BorderStroke(1.dp, primary100),
                        )
                        // Next only launches nextOnClick; validation and moving on to the next
                        // step happen inside the state.
                        PrimaryModalBottomBarButton(
                            modifier = Modifier.weight(1f),
                            text = String.nextBtn,
                            enabled = !state.loading,
                            onClick = { scope.launch { state.nextOnClick() } },
                        )
                    }
                },
            ) { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .background(color = grey200),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Shows the blocks already wished for, together with maxWishes and maxRank.
                    // The header toggles accordionExpanded, and tapping a block selects it for the
                    // overlay above.
                    WishSelectionAccordion(
                        maxRanking = state.maxRank,
                        maxWishes = state.maxWishes,
                        wishBlocks = state.wishBlocks,
                        expanded = state.accordionExpanded,
                        expandedOnClick = {
                            state.accordionExpanded = !state.accordionExpanded
                        },
                        blockOnClick = { state.selectedWishBlock = it },
                    )
                    // Items are rebuilt on every recomposition from state.blocks, with each item's
                    // disabledReason taken from state.disabledReason(block).
                    WishSelectionList(
                        modifier = Modifier.padding(top = 16.dp),
                        maxRanking = state.maxRank,
                        backgroundColor = grey200,
                        // Blocks that are already wished for are left out of the list.
                        items = state.blocks
                            .mapNotNull { block ->
                                block.takeUnless { state.wishBlocks.contains(it) }
                                    ?.let {
                                        // A null disabledReason marks the block as selectable;
                                        // anything else decides the click behaviour below.
                                        WishSelectionListItem(
                                            block = block,
                                            disabledReason = state.disabledReason(block),
                                        )
                                    }
                            },
                        itemOnClick = {
                            if (it.disabledReason != null) {
                                // A disabled block opens no modal and instead reports its reason's
                                // title and body through the state's error display.
                                state.showError(
                                    error = ClientError(
                                        it.disabledReason.errorTitle,
                                        it.disabledReason.errorBody,
                                    )
                                )
                            } else {
                                // A new wish starts with no offers, unlike the edit path, which
                                // preloads the existing offerBlockIDs.
                                state.createWishState = FlexSetupWishlistScreenState.CreateWishState(
                                    target = it.block,
                                    offers = emptyList(),
                                )
                            }
                        }
                    )
                }
            }
        }
        // The modal exists only while createWishState is non-null. onClosed resets it to null,
        // which removes the modal, so creating and editing share one entry point.
        state.createWishState?.let { creating ->
            AutoPresentingFlexEditWishOfferModal(
                target = creating.target,
                initialOffers = creating.offers,
                blocks = state.blocks,
                offerables = state.offerableBlocks
                    .map {
                        // Every offerable block is wrapped with a disabled reason computed from
                        // the block, rentedNights and weeks. The modal can then show blocks that
                        // may not be offered instead of hiding them.
                        Offerable.from(
                            draftBlock = it,
                            disabledReason = Offerable.DisabledReason.forBlock(
                                block = it,
                                rentedNights = state.rentedNights,
                                weeks = state.weeks,
                            )
                        )
                    },
                showError = state::showError,
                saveOnClick = { offers -> state.createWish(creating.target.id, offers) },
                onClosed = { state.createWishState = null },
            )
        }
    }
}

/**
 * Builds the top bar title as the year number followed by " Wish List".
 */
private fun String.Companion.screenTitle(year: Int) = "$year Wish List"

/**
 * Button labels are fixed English strings exposed as extensions on String's companion, so they
 * read as String.cancelBtn and String.nextBtn.
 */
private val String.Companion.cancelBtn get() = "Cancel"

private val String.Companion.nextBtn get() = "Next"

@Preview(backgroundColor = 0xFFFAFAFC)
@Composable
fun FlexSetupWishlistScreen_Preview() {
    // The preview content is wrapped in EmberTheme so theme colours and typography apply in the
    // design view.
    EmberTheme {
        lambda1()
    }
}
