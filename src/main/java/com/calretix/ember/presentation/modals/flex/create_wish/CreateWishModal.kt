/*
 * Builds a modal that walks the user through creating a wish: first they pick a target block, then
 * they toggle offer IDs, then they save. The current step lives in one remembered state. Picking a
 * block moves to SelectOffers, back returns to SelectTarget, and a save that isn't OPEN moves to
 * WishGranted. Save runs handleSaveOnClick in the supplied scope, which calls createWish with the
 * block's id and the chosen offers and reports failures through the optional presenter. A shared
 * loading flag blocks dismissal and disables Cancel while the call runs.
 */
package com.calretix.ember.presentation.modals.flex.create_wish

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.SecondaryModalBottomBarButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.flex.components.FlexWishGrantedModalContent
import com.calretix.ember.presentation.modals.flex.create_wish.components.SelectOffersStep
import com.calretix.ember.presentation.modals.flex.create_wish.components.SelectTargetStep
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Internal so other screens in the module can reuse the same button labels.
 */
internal val String.Companion.cancelBtn: String get() = "Cancel"

internal val String.Companion.saveBtn: String get() = "Save"

/**
 * Fallback error text, used only when the thrown error is not already a ClientError.
 */
private val String.Companion.genericErrTitle: String get() = "Oops, something went wrong"

private val String.Companion.saveErrBody: String get() = "Unable to save, please try again."

@Composable
fun CreateWishModal(
    state: EMModalState = rememberEMModalState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    notificationPresenter: EMNotificationPresenter? = null,

    maxRanking: Int = 52,

    weeks: List<Week> = emptyList(),
    blocks: List<Block> = emptyList(),
    rentedNights: List<LocalDate> = emptyList(),

    createWish: (suspend (blockID: Int, offers: List<Int>) -> Wish)? = null
) {
    // Set and cleared only by handleSaveOnClick; read by the dismiss effect and both bottom bar
    // buttons.
    val loading = remember { mutableStateOf(false) }
    // Every fresh composition of the modal starts at target selection.
    val step = remember { mutableStateOf<CreateWishModalStep>(CreateWishModalStep.SelectTarget) }

    // Keyed on loading, so the effect reruns on each change and copies it into canDismiss: the
    // modal can't be dismissed during a save, and dismissal is allowed again once the save ends.
    LaunchedEffect(loading.value) {
        state.canDismiss = !loading.value
    }

    EMModal(
        state,
        false,
        bottomBarContent = {
            val s = step.value
            if (s is CreateWishModalStep.SelectOffers) {
                // Buttons appear only on the offer step; the target and granted steps close
                // through their own content.
                ModalBottomBarRow {
                    SecondaryModalBottomBarButton(
                        modifier = Modifier.weight(1f),
                        text = String.cancelBtn,
                        enabled = !loading.value,
                        onClick = { scope.launch { state.hide() } }
                    )
    
                    PrimaryModalBottomBarButton(
                        modifier = Modifier.weight(1f),
                        text = String.saveBtn,
                        loading = loading.value,
                        onClick = {
                            scope.launch {
                                // Block and offers come from the step read for this bar. For
                                // example, target block id 7 with offers [2, 5] leads to
                                // createWish(7, [2, 5]).
                                handleSaveOnClick(
                                    createWish = createWish,
                                    state = state,
                                    presenter = notificationPresenter,
                                    loading = loading,
                                    step = step,
                                    block = s.target,
                                    offers = s.offers
                                )
                            }
                        }
                    )
                }
            }
        }
    ) {
        // Animates whenever step.value changes; `it` in the branches is the padding EMModal hands
        // to its content.
        AnimatedContent(
            targetState = step.value,
            label = "Create wish modal step content"
        ) { target ->
            when (target) {
                is CreateWishModalStep.SelectTarget -> {
                    // blockOnClick replaces the step with a new SelectOffers built from the chosen
                    // block.
                    SelectTargetStep(
                        contentPadding = it,
                        scope = scope,
                        notificationPresenter = notificationPresenter,
                        maxRanking = maxRanking,
                        weeks = weeks,
                        blocks = blocks,
                        rentedNights = rentedNights,
                        closeOnClick = { scope.launch { state.hide() } },
                        blockOnClick = { target -> step.value = CreateWishModalStep.SelectOffers(target) }
                    )
                }

                is CreateWishModalStep.SelectOffers -> {
                    // offerOnClick toggles membership, so an ID is never added twice this way:
                    // with offers [3], tapping 3 leaves [] and tapping 5 gives [3, 5]. Back drops
                    // this step object together with its offers.
                    SelectOffersStep(
                        contentPadding = it,
                        notificationPresenter = notificationPresenter,
                        maxRanking = maxRanking,
                        target = target.target,
                        offers = target.offers,
                        weeks = weeks,
                        blocks = blocks,
                        rentedNights = rentedNights,
                        backOnClick = { step.value = CreateWishModalStep.SelectTarget },
                        offerOnClick = {
                            if (target.offers.contains(it)) target.offers.remove(it)
                            else target.offers.add(it)
                        }
                    )
                }

                is CreateWishModalStep.WishGranted -> {
                    // Both blocks are looked up in blocks by the wish's IDs; an ID with no match
                    // passes null.
                    FlexWishGrantedModalContent(
                        modifier = Modifier.padding(it),
                        offeredBlock = blocks.firstOrNull { block -> block.id == target.wish.acceptedBlockID },
                        grantedBlock = blocks.firstOrNull { block -> block.id == target.wish.targetBlockID },
                        closeOnClick = { scope.launch { state.hide() } }
                    )
                }

            }
        }
    }
}

// An open wish closes the modal; a granted one switches to the result step.
internal suspend fun handleSaveOnClick(
    createWish: (suspend (blockID: Int, offers: List<Int>) -> Wish)?,
    state: EMModalState,
    presenter: EMNotificationPresenter?,
    loading: MutableState<Boolean>,
    step: MutableState<CreateWishModalStep>,
    block: Block,
    offers: List<Int>
) {
    // Set first so that dismissal is blocked and Save looks busy even when createWish is missing.
    loading.value = true
    try {
        // A missing callback becomes an ordinary Throwable, so the generic catch below reports it
        // with the fallback save message.
        if (createWish == null) throw Error("invalid fn")
        val wish = createWish(block.id, offers)
        // Only OPEN closes the modal; every other status shows the granted step for this wish.
        if (wish.status == Status.OPEN) state.hide()
        else step.value = CreateWishModalStep.WishGranted(wish)
    } catch(e: CancellationException) {
        // The flag must be cleared here because rethrowing skips the reset after the catches, and
        // the rethrow lets the coroutine end as cancelled.
        loading.value = false
        throw e
    } catch(e: Throwable) {
        // A ClientError is shown unchanged; any other error is wrapped in the fallback title and
        // body with the original kept as cause. Without a presenter the error is dropped without
        // any message.
        presenter?.show(
            error = e as? ClientError ?:
            ClientError(
                title = String.genericErrTitle,
                body = String.saveErrBody,
                cause = e
            )
        )
    }
    // Reached after success and failure alike, because the last catch takes every other Throwable,
    // including the hide() path. Cancellation resets loading and is passed on.
    loading.value = false
}

/**
 * Renders the modal with every default: no weeks, blocks or rented nights, and no createWish.
 */
@Preview
@Composable
fun CreateWishModal_Preview() {
    EmberTheme {
        Text("Modal")
        CreateWishModal()
    }
}
