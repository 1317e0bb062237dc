/*
 * Holds the UI state and actions of the flex wishlist setup screen:
 * rememberFlexSetupWishlistScreenState builds one FlexSetupWishlistScreenState from the incoming
 * blocks, draft, wishes and weeks, keeping the draft and wish list in Compose state so edits
 * recompose the screen. Actions call FlexSetupWishlistScreenDelegate and then patch local state,
 * setting the loading flag around each call. Creating a wish upserts it by target block, and a
 * wish that comes back already non-open is applied straight to the local draft. Disabled reasons
 * for targets and offers come from draft blocks, week night settings and rented nights.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import java.time.LocalDate
import com.calretix.ember.common.ClientError
import kotlinx.coroutines.CancellationException
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.modals.flex.components.FlexWishOfferSelectionForm
import com.calretix.ember.presentation.screens.flex.setup_wishlist.components.WishSelectionListItem

/**
 * None of the remember calls has keys, so the draft, the wishes and the state object are captured
 * on first composition; later calls with other arguments keep returning that first state object.
 */
@Composable
fun rememberFlexSetupWishlistScreenState(
    blocks: List<Block>,
    rentedNights: List<LocalDate>,
    draft: Draft,
    wishes: List<Wish>,
    weeks: List<Week>,
    delegate: FlexSetupWishlistScreenDelegate
): FlexSetupWishlistScreenState {
    val selectedDraft: MutableState<Draft> = remember {
        mutableStateOf(draft)
    }
    val wishlistedBlocks: SnapshotStateList<Wish> = remember {
        wishes.toMutableStateList()
    }
    return remember {
        FlexSetupWishlistScreenState(
            blocks = blocks,
            rentedNights = rentedNights,
            weeks = weeks,
            draftState = selectedDraft,
            wishesState = wishlistedBlocks,
            delegate = delegate
        )
    }
}

// Constants

private const val DEFAULT_MAX_RANK = 52
private const val DEFAULT_MAX_WISHES = 3

 val String.Companion.genericErrorTitle
    get() = "Oops, something went wrong"

val String.Companion.deleteErrorBody
    get() = "Unable to remove wish, please try again."

data class FlexSetupWishlistScreenState(
    val blocks: List<Block>,
    val rentedNights: List<LocalDate>,
    val weeks: List<Week>,
    private val draftState: MutableState<Draft>,
    private val wishesState: SnapshotStateList<Wish>,
    private val delegate: FlexSetupWishlistScreenDelegate,
) {
    private val loadingState = mutableStateOf(false)
    private val accordionExpandedState = mutableStateOf(true)
    private val selectedWishBlockState = mutableStateOf<Block?>(null)
    private val createWishStateState = mutableStateOf<CreateWishState?>(null)

    private val draftBlocks get() = draftState.value.blocks ?: listOf()

    /**
     * Highest rank among blocks, e.g. ranks 3, 7 and 5 give 7; with no blocks it falls back to 52.
     */
    val maxRank = blocks.maxOfOrNull { it.rank } ?: 52
    val wishes get() = wishesState.toList()
    val year get() = draftState.value.year
    var loading by loadingState
    val maxWishes = 3
    var accordionExpanded by accordionExpandedState
    var selectedWishBlock by selectedWishBlockState
    var createWishState by createWishStateState
    /**
     * Open wishes resolved to their target blocks in wish order; a wish whose targetBlockID
     * matches no block is dropped.
     */
    val wishBlocks
        get() = wishes
            .filter { it.status == Status.OPEN }
            .mapNotNull { wish -> blocks.firstOrNull { it.id == wish.targetBlockID } }
    /**
     * Draft blocks that have a pick number or belong to the draft's own group; a draft with null
     * blocks gives an empty list.
     */
    val offerableBlocks
        get() = draftBlocks
            .filter { block -> block.pickNumber != null || block.groupID == draftState.value.group.id }

    /**
     * Both navigation actions first await markAsDone, which catches its own failures, so the
     * delegate's navigation still runs if marking fails.
     */
    suspend fun nextOnClick() {
        markAsDone()
        delegate.nextOnClick()
    }

    suspend fun cancelOnClick() {
        markAsDone()
        delegate.cancelOnClick()
    }

    /**
     * Order matters: a draft block with both wishID and pickNumber reports GRANTED, and rented
     * nights are checked only when the block is neither granted nor owned; null means selectable.
     */
    fun disabledReason(block: Block): WishSelectionListItem.DisabledReason? {
        val draftBlock = draftBlocks.firstOrNull { it.id == block.id }

        return when {
            draftBlock?.wishID != null -> WishSelectionListItem.DisabledReason.GRANTED
            draftBlock?.pickNumber != null -> WishSelectionListItem.DisabledReason.OWNED
            hasRentedNights(block) -> WishSelectionListItem.DisabledReason.RENTED
            else -> null
        }
    }

    /**
     * Uses first, so it throws NoSuchElementException when no week has id.blockID equal to
     * block.id. MIX or STAY blocks the offer; any other setting falls through to the rented-nights
     * check.
     */
    fun disabledReasonForOffer(block: Block, weeks: List<Week>): FlexWishOfferSelectionForm.Offerable.DisabledReason? =
        when (weeks.first { it.id.blockID == block.id }.nightsSetting) {
            Setting.MIX, Setting.STAY -> FlexWishOfferSelectionForm.Offerable.DisabledReason.STAY
            else -> {
                if (hasRentedNights(block)) FlexWishOfferSelectionForm.Offerable.DisabledReason.RENTED
                else null
            }
        }

    /**
     * True when any date that datesBetween yields from start to end is in rentedNights.
     */
    private fun hasRentedNights(block: Block) = block.start.datesBetween(block.end).any { rentedNights.contains(it) }

    /**
     * The reset sits outside runCatching so it runs whether delegate.markAsDone succeeds or
     * throws; the exception is discarded.
     */
    private suspend fun markAsDone() {
        runCatching {
            loading = true
            delegate.markAsDone()
        }

        loading = false
    }

    fun showError(error: ClientError) = delegate.showError(error)

    /**
     * The selection and local list change only after the delegate call returns; a failure leaves
     * both as they were.
     */
    suspend fun deleteWish(wishID: String) {
        loading = true

        runCatching {
            delegate.deleteWish(wishID)
            selectedWishBlock = null
            wishesState.removeAll { it.id == wishID }
        }.onFailure {
            // Rethrown so the coroutine still cancels, with loading cleared first because the
            // final reset below is skipped.
            if (it is CancellationException) {
                loading = false
                throw it
            }
            // A ClientError is shown as is; any other exception is wrapped with the generic title
            // and the delete body.
            showError(it as? ClientError ?: ClientError(
                title = String.genericErrorTitle,
                body = String.deleteErrorBody,
                cause = it
            ))
        }

        loading = false
    }

    /**
     * Unlike deleteWish, delegate errors reach the caller; finally clears loading on success,
     * failure and cancellation.
     */
    suspend fun createWish(targetBlockID: Int, offerBlockIDs: List<Int>): Wish {
        loading = true
        try {
            val wish = delegate.createWish(targetBlockID, offerBlockIDs)
            // Upsert keyed by targetBlockID: if a wish for target 12 sits at index 1 it is
            // replaced there, otherwise the new wish is appended.
            val existingIndex = wishesState.indexOfFirst { it.targetBlockID == wish.targetBlockID }

            if (existingIndex > -1) wishesState[existingIndex] = wish
            else wishesState.add(wish)

            // Any status other than OPEN means the wish is not kept in the list but applied to the
            // draft.
            if (wish.status != Status.OPEN) {
                handleAutoGrantedWish(wish)
            }

            return wish
        } finally {
            loading = false
        }
    }

    // Applies an already granted wish to the local draft: the target block goes to the own group,
    // the accepted offer block is released.
    private fun handleAutoGrantedWish(wish: Wish) {
        // Removes by equality, dropping the wish createWish has just stored.
        wishesState.remove(wish)

        draftState.value = draftState.value.copy(
            blocks = draftState.value.blocks?.map { block ->
                when (block.id) {
                    wish.targetBlockID -> block.copy(
                        groupID = draftState.value.group.id,
                        wishID = wish.id
                    )
                    (wish.acceptedBlockID ?: -1) -> block.copy(
                        groupID = null,
                        pickNumber = null,
                        wishID = null
                    )
                    else -> block
                }
            }
        )
    }

    /**
     * Pairs a target block with the IDs of the blocks offered for it.
     */
    data class CreateWishState(val target: Block, val offers: List<Int>)
    data class AutoGrantedWishState(val offeredBlock: Block?, val grantedBlock: Block?)
}
