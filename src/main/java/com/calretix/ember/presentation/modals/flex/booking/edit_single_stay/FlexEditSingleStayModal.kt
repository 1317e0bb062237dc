/*
 * Edits the dates, pets setting and cleaning option of one stay, then saves it. The modal moves
 * through three steps inside FlexBookingModalScaffold: picking dates, resolving overlapping stays
 * when needed, and confirming the saved stay. FlexEditSingleStayModalState is shared by all of
 * this code. The helpers write its step and loading fields, and the scaffold reads them to decide
 * what to render. Saving rebuilds nights from state.weeks, splits them into segments and passes
 * them to saveSegments. Every dismissal goes through goBack, which either returns to an earlier
 * step or hides the modal.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.StaySegment
import com.calretix.ember.data.models.flex.week.night.cleaningOptionsByStayID
import com.calretix.ember.data.models.flex.week.night.petsIncludedByStayID
import com.calretix.ember.data.models.flex.week.night.splitIntoSegments
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay.getCleaningOptionTypeByStayID
import com.calretix.ember.data.models.stay.getPetsIncludedByStayID
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.modals.flex.booking.components.BottomBarContent
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffold
import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.SheetContent
import com.calretix.ember.presentation.modals.flex.booking.components.StayDetailsStepState
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.components.BottomBarContent
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.components.SheetContent
import com.calretix.ember.presentation.ui.theme.EmberTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared on String.Companion so call sites read it as String.stayUpdatedStepTitle; it becomes
 * the title of the confirmation step after a save.
 */
private val String.Companion.stayUpdatedStepTitle: String
    get() = "Stay Updated!"

/**
 * Label for the cancel button on the date selection step; that button closes the whole modal.
 */
private val String.Companion.cancelBtn: String
    get() = "Cancel Edit"

/**
 * stepIndex gives SelectDates 0, SelectOverlappingStayPreference 1 and UpdatedStayDetails 2. If
 * saveSegments stays null, every save attempt throws inside handleSaveStay.
 */
@Composable
fun FlexEditSingleStayModal(
    state: FlexEditSingleStayModalState,
    scope: CoroutineScope = rememberCoroutineScope(),
    notificationPresenter: EMNotificationPresenter? = null,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)? = null
) =
    FlexBookingModalScaffold(
        state = state.modalState,
        scope = scope,
        step = state.step,
        stepIndex = { step ->
            when (step) {
                is FlexEditSingleStayModalStep.SelectDates -> 0
                is FlexEditSingleStayModalStep.SelectOverlappingStayPreference -> 1
                is FlexEditSingleStayModalStep.UpdatedStayDetails -> 2
            }
        },
        loading = state.loading,
        notificationPresenter = notificationPresenter,
        bottomBarContent = { step ->
            when (step) {
                is FlexEditSingleStayModalStep.SelectDates -> step.state.BottomBarContent(
                    scaffoldScope = this,
                    cancelTitle = String.cancelBtn,
                    cancelOnClick = { goBack(scope, state) }
                ) { selection, petsIncluded, cleaningOption ->
                    handleSaveFromSelectDates(
                        state,
                        saveSegments,
                        scope,
                        step.state.stay.id,
                        selection,
                        petsIncluded,
                        cleaningOption
                    )
                }

                is FlexEditSingleStayModalStep.SelectOverlappingStayPreference -> step.state.BottomBarContent(
                    scaffoldScope = this,
                ) { staySegments ->
                    // the edited stay is located in the resolved segments by its stay ID
                    val updatedSegment = staySegments.first { it.stayID == step.state.stay.stayID }
                    // The edited segment's dates become the selection so handleSaveStay can find
                    // the saved stay by matching them. The first call above throws if no resolved
                    // segment carries the edited stay's ID.
                    handleSaveFromOverlappingStays(
                        state,
                        saveSegments,
                        scope,
                        CheckInCheckOutSelection(updatedSegment.checkIn, updatedSegment.checkOut),
                        staySegments
                    )
                }

                is FlexEditSingleStayModalStep.UpdatedStayDetails -> step.state.BottomBarContent {
                    // No previous step is passed, so finishing the confirmation step hides the
                    // modal.
                    goBack(scope, state)
                }

                else -> {
                    // do nothing
                }
            }
        }
    ) { sheetPadding, step ->
        when (step) {
            is FlexEditSingleStayModalStep.SelectDates -> step.state.SheetContent(
                scaffoldScope = this,
                paddingValues = sheetPadding
            ) {
                // Backing out of date selection hides the modal, because there is no earlier step.
                goBack(scope, state)
            }

            is FlexEditSingleStayModalStep.SelectOverlappingStayPreference -> step.state.SheetContent(
                scaffoldScope = this,
                paddingValues = sheetPadding
            ) {
                // prev is the SelectDates step that was current when the overlap was found, so
                // returning to it keeps the user's earlier choices.
                goBack(scope, state, step.prev)
            }

            is FlexEditSingleStayModalStep.UpdatedStayDetails -> step.state.SheetContent(
                paddingValues = sheetPadding
            )

            else -> {
                // do nothing
            }
        }
    }

/**
 * Rebuilds stays with the new dates and settings to find collisions. It either switches to the
 * overlap step or saves right away.
 */
private suspend fun handleSaveFromSelectDates(
    state: FlexEditSingleStayModalState,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)?,
    scope: CoroutineScope,
    stayId: String,
    selection: CheckInCheckOutSelection,
    petsIncluded: Boolean,
    cleaningOption: CleaningOption.Type
) {
    // A missing check-in or check-out throws an Error, not an Exception, so a catch for Exception
    // will not stop it.
    val checkIn = selection.checkIn ?: throw Error("Invalid check in")
    val checkOut = selection.checkOut ?: throw Error("Invalid check out")
    val span = LocalDateSpan(checkIn..checkOut)
    // Starts from the settings of every existing stay, then overwrites only the edited stay's
    // entry with the values from this step.
    val petsIncludedByStayID = state.stays.getPetsIncludedByStayID()
        .toMutableMap()
        .apply { put(stayId, petsIncluded) }
    val cleaningOptionsByStayID = state.stays.getCleaningOptionTypeByStayID()
        .toMutableMap()
        .apply { put(stayId, cleaningOption) }
    // The edited stay's nights move to checkIn..checkOut before the nights are grouped back into
    // stays.
    val nights = state.weeks.nights.update(stayId, checkIn, checkOut)
    val stays = nights.splitIntoStays(
        petsIncludedByStayID,
        cleaningOptionsByStayID
    )

    // Keeps every rebuilt stay that touches the selected range, including the edited stay itself.
    val overlappingStays = stays.filter { it.overlaps(span) }

    // One overlapping stay is accepted. For example, if the edit moves to 3..6 and another stay
    // covers 5..8, two stays overlap and the user must choose how to resolve it.
    if (overlappingStays.size > 1) {
        // show a confirmation step
        state.step = FlexEditSingleStayModalStep.SelectOverlappingStayPreference(
            prev = state.step,
            state = OverlappingStaysStepState(
                stay = StaySegment(
                    checkIn = checkIn,
                    checkOut = checkOut,
                    stayID = stayId,
                    cleanOpt = cleaningOption,
                    petsIncluded = petsIncluded
                ),
                overlappingStays = overlappingStays
            )
        )
        // Nothing is saved here. Saving resumes from the overlap step through
        // handleSaveFromOverlappingStays.
        return
    }

    // Segments are built from the same updated nights and setting maps that the overlap check
    // used.
    handleSaveStay(state, saveSegments, scope, selection, nights.splitIntoSegments(
        petsIncluded = petsIncludedByStayID,
        cleaningOptions = cleaningOptionsByStayID
    ))
}

/**
 * The right-hand side of map + wins on duplicate keys, so the resolved segments' pets and cleaning
 * choices override those stored on the existing stays.
 */
private suspend fun handleSaveFromOverlappingStays(
    state: FlexEditSingleStayModalState,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)?,
    scope: CoroutineScope,
    selection: CheckInCheckOutSelection,
    staySegments: List<StaySegment>
) =
    handleSaveStay(state, saveSegments, scope, selection, state.weeks.nights
        .update(staySegments)
        .splitIntoSegments(
            petsIncluded = state.stays.getPetsIncludedByStayID() + staySegments.petsIncludedByStayID,
            cleaningOptions = state.stays.getCleaningOptionTypeByStayID() +
                staySegments.cleaningOptionsByStayID
        )
    )

/**
 * Shows the loading state around the save, then looks for the saved stay in the returned stays and
 * shows its details. The returned weeks are ignored.
 */
private suspend fun handleSaveStay(
    state: FlexEditSingleStayModalState,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)?,
    scope: CoroutineScope,
    selection: CheckInCheckOutSelection,
    segments: List<Segment>
) {
    // loading is set before the suspend call, and the finally block clears it even when the save
    // throws.
    state.loading = true
    try {
        // A null saveSegments throws an Error here. The finally block still clears loading, and
        // the Error reaches the caller.
        val stays = (saveSegments ?: throw Error("invalid fn")).invoke(segments).second
        // the updated stay is found by matching its check in/out
        val updatedStay = stays.find {
            it.checkIn == selection.checkIn && it.checkOut == selection.checkOut
        }
        // When no returned stay has exactly the selected check-in and check-out, the modal hides
        // instead of showing details.
        if (updatedStay == null) {
            goBack(scope, state)
            return
        }
        state.step = FlexEditSingleStayModalStep.UpdatedStayDetails(
            state = StayDetailsStepState(
                title = String.stayUpdatedStepTitle,
                home = state.home,
                stay = updatedStay
            )
        )
    } finally {
        // Runs on the early return too, so loading is never left set.
        state.loading = false
    }
}

/**
 * With prev, it only changes the step. Without prev, it hides the modal.
 */
private fun goBack(
    scope: CoroutineScope,
    state: FlexEditSingleStayModalState,
    prev: FlexEditSingleStayModalStep? = null
) {
    if (prev != null) {
        state.step = prev
    } else {
        // hide suspends, so it is launched in the given scope, which lets this be called from
        // plain click handlers.
        scope.launch { state.modalState.hide() }
    }
}

@Composable
@Preview(showBackground = true)
fun FlexEditSingleStayModal_Preview() =
    EmberTheme {
        // Wrapped in EmberTheme so the preview renders with the app's theme.
        FlexEditSingleStayModalPreviewContent()
    }
