/*
 * Lets the user pick which blocks to offer in exchange for a target block, inside a bottom sheet,
 * and save that selection through a suspend callback. The offers list, loading flag and granted
 * wish are remembered state shared by the bottom-bar buttons and the sheet content, and doSave is
 * the only code that writes the last two. While a save runs, dismissal and selection toggling are
 * switched off. A save result that is not OPEN swaps the form for a granted view. The
 * auto-presenting wrapper opens the sheet itself and reports when it closes.
 */
package com.calretix.ember.presentation.modals.flex.edit_wish_offer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.flex.components.FlexWishGrantedModalContent
import com.calretix.ember.presentation.modals.flex.components.FlexWishOfferSelectionForm
import com.calretix.ember.presentation.modals.flex.components.FlexWishOfferSelectionFormView
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Public extensions on String.Companion, so callers write String.cancelBtn; the inline getter
 * returns the literal on each read.
 */
val String.Companion.cancelBtn inline get() = "Cancel"
val String.Companion.saveBtn inline get() = "Save"
/**
 * Fallback error text, used only when a failed save throws something other than a ClientError.
 */
private val String.Companion.errTitle inline get() = "Unable to save"
private val String.Companion.errBody inline get() = "Something went wrong while trying to save, please try again."

@Composable fun FlexEditWishOfferModal(
    state: EMModalState = rememberEMModalState(),
    maxRanking: Int = 52,
    target: Block,
    initialOffers: List<Int>,
    blocks: List<Block> = listOf(),
    offerables: List<FlexWishOfferSelectionForm.Offerable>,
    showError: ((e: ClientError) -> Unit)? = null,
    saveOnClick: (suspend (offers: List<Int>) -> Wish)? = null
) {
    val coroutineScope = rememberCoroutineScope()

    // remember has no key, so initialOffers is copied once; later changes to that parameter do not
    // reach the list.
    val offers = remember { initialOffers.toMutableStateList() }
    val loading = remember { mutableStateOf(false) }
    val grantedWish = remember { mutableStateOf<Wish?>(null) }

    // Re-runs each time loading flips, keeping canDismiss the opposite of loading, so the sheet
    // cannot be dismissed while a save is in flight.
    LaunchedEffect(loading.value) {
        state.canDismiss = !loading.value
    }

    EMModal(
        state = state,
        bottomBarContent = {
            if (grantedWish.value == null) {
                // The buttons appear only before a wish is granted; the granted view supplies its
                // own close action.
                ModalBottomBarRow {
                    EMButton(
                        modifier = Modifier.weight(1f),
                        text = String.cancelBtn,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = white,
                            contentColor = primary500
                        ),
                        border = BorderStroke(1.dp, primary100),
                        enabled = !loading.value,
                        onClick = { coroutineScope.launch { state.hide() } }
                    )
                    PrimaryModalBottomBarButton(
                        modifier = Modifier.weight(1f),
                        text = String.saveBtn,
                        loading = loading.value,
                        onClick = {
                            coroutineScope.launch {
                                // Launched in the composition's scope, so leaving the composition
                                // cancels the save, which doSave handles separately.
                                doSave(saveOnClick, offers, state, showError, loading, grantedWish)
                            }
                        }
                    )
                }
            }
        },
        sheetContent = { contentPadding ->
            val wish = grantedWish.value
            if (wish != null) {
                // firstOrNull yields null when the id is absent, which is always the case with the
                // default empty blocks list, so the granted view may get null blocks.
                val acceptedBlock = blocks.firstOrNull { it.id == wish.acceptedBlockID }
                val targetBlock = blocks.firstOrNull { it.id == wish.targetBlockID }
                FlexWishGrantedModalContent(
                    offeredBlock = acceptedBlock,
                    grantedBlock = targetBlock,
                    closeOnClick = { coroutineScope.launch { state.hide() } }
                )
            } else {
                // While saving, null is passed instead of a handler, so taps can no longer edit
                // the list.
                val toggleSelection = if (loading.value) {
                    null
                } else {
                    // Keyed on the remembered list instance, which never changes, so the lambda is
                    // built once and reused.
                    remember<(FlexWishOfferSelectionForm.Offerable) -> Unit>(offers) {
                        {
                            // Toggles membership, for example [3, 7] tapping 7 gives [3], then
                            // tapping 5 gives [3, 5]; new ids go to the end, so the order follows
                            // the order of selection.
                            if (offers.contains(it.id)) {
                                offers.remove(it.id)
                            } else {
                                offers.add(it.id)
                            }
                        }
                    }
                }

                FlexWishOfferSelectionFormView(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .padding(contentPadding),
                    maxRanking = maxRanking,
                    target = target,
                    offers = offers,
                    offerables = offerables,
                    offerOnClick = toggleSelection,
                    showError = showError
                )
            }
        }
    )
}

/**
 * Drives one save: it sets loading, passes the live offers to the callback, then either hides the
 * sheet or stores the wish to switch views. A null callback throws an Error that the general catch
 * reports as the generic failure.
 */
private suspend fun doSave(
    saveOnClick: (suspend (List<Int>) -> Wish)?,
    offers: SnapshotStateList<Int>,
    state: EMModalState,
    showError: ((ClientError) -> Unit)?,
    loading: MutableState<Boolean>,
    grantedWish: MutableState<Wish?>
) {
    loading.value = true
    try {
        if (saveOnClick != null) {
            // The SnapshotStateList itself is passed, not a snapshot copy of it.
            val wish = saveOnClick.invoke(offers)
            if (wish.status == Status.OPEN) {
                state.hide()
            } else grantedWish.value = wish
        } else {
            throw Error("invalid fn")
        }
    } catch (err: CancellationException) {
        loading.value = false
        throw err
    } catch (err: Throwable) {
        // A ClientError is passed through unchanged; any other throwable is wrapped with the
        // fallback text and kept as cause. With no showError, the failure is silent.
        showError?.invoke(
            err as? ClientError ?: ClientError(
                title = String.errTitle,
                body = String.errBody,
                cause = err
            )
        )
    }

    // Reached after both success and a caught failure; a cancellation resets loading above and is
    // passed on.
    loading.value = false
}

/**
 * Owns its own modal state, starting hidden, opens it after composition and calls onClosed when it
 * is dismissed.
 */
@Composable fun AutoPresentingFlexEditWishOfferModal(
    maxRanking: Int = 52,
    target: Block,
    initialOffers: List<Int>,
    blocks: List<Block> = listOf(),
    offerables: List<FlexWishOfferSelectionForm.Offerable>,
    showError: ((ClientError) -> Unit)? = null,
    saveOnClick: (suspend (offers: List<Int>) -> Wish)? = null,
    onClosed: () -> Unit = {}
) {
    val state = rememberEMModalState(
        value = ModalBottomSheetValue.Hidden
    )

    // The constant key makes this run once each time the composable enters composition.
    LaunchedEffect(true) {
        state.show()
    }

    // Guards against the initial HIDDEN status counting as a close before the sheet has ever
    // opened.
    val wasShown = remember { mutableStateOf(false) }

    // Fires on every transition into HIDDEN after the sheet has been shown, whether from cancel, a
    // save with an OPEN result, or the granted view closing.
    LaunchedEffect(state.status) {
        // Example sequence: the initial HIDDEN does nothing because wasShown is false, a visible
        // status sets it to true, and the next HIDDEN calls onClosed.
        if (state.status == EMModalState.Status.HIDDEN) {
            if (wasShown.value) onClosed()
        } else {
            wasShown.value = true
        }
    }

    FlexEditWishOfferModal(
        state = state,
        maxRanking = maxRanking,
        target = target,
        initialOffers = initialOffers,
        blocks = blocks,
        offerables = offerables,
        showError = showError,
        saveOnClick = saveOnClick
    )
}

/**
 * Renders only the theme wrapper; no modal content is shown.
 */
@Preview @Composable
fun WishOfferModal_Preview() = EmberTheme {

}
