package com.calretix.ember.presentation.screens.flex.setup_wishlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import java.time.LocalDate

class FlexSetupWishlistScreenState(
    val blocks: List<Block>,
    val rentedNights: List<LocalDate>,
    private val weeks: List<Week>,
    val selectedDraft: MutableState<Draft?>,
    val wishlistedBlocks: SnapshotStateList<Wish>,
    val delegate: FlexSetupWishlistScreenDelegate
) {
    /**
     * Falls back to 3 when no draft is selected or the draft's per-block limit is null. Reading
     * selectedDraft.value inside composition makes callers recompose when the draft changes.
     */
    val maxWishes: Int
        get() = (selectedDraft.value?.number_of_wishes_per_block ?: DEFAULT_MAX_WISHES)

    /**
     * Same fallback rule as maxWishes, with a default of 52.
     */
    val maxRank: Int
        get() = (selectedDraft.value?.wish_rank_limit_per_block ?: DEFAULT_MAX_RANK)
}

@Composable
fun rememberFlexSetupWishlistScreenState(
    blocks: List<Block>,
    rentedNights: List<LocalDate>,
    draft: Draft,
    wishes: List<Wish>,
    weeks: List<Week>,
    delegate: FlexSetupWishlistScreenDelegate
): FlexSetupWishlistScreenState {
    // Remembered without keys, so a different draft or wishes argument on later recompositions is
    // ignored.
    val selectedDraft: MutableState<Draft?> = remember {
        mutableStateOf(draft)
    }
    val wishlistedBlocks: SnapshotStateList<Wish> = remember {
        wishes.toMutableStateList()
    }
    // blocks, rentedNights, weeks and delegate are captured on first composition only; later
    // arguments are not picked up.
    return remember {
        FlexSetupWishlistScreenState(
            blocks = blocks,
            rentedNights = rentedNights,
            weeks = weeks,
            selectedDraft = selectedDraft,
            wishlistedBlocks = wishlistedBlocks,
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
