/*
 * Runs a multi-step sheet for editing or cancelling a flex booking. The user picks a stay, picks
 * new dates, may resolve overlaps with other stays, and then sees the updated or cancelled stay.
 * The composable maps each FlexEditBookingModalStep to an index, a bottom bar and sheet content
 * inside FlexBookingModalScaffold, and each move between steps is made by assigning state.step.
 * Saves pass through handleSaveFromSelectDates or handleSaveFromOverlappingStays into
 * handleSaveStay, which sends regenerated segments to saveSegments; handleCancelStay does the same
 * after freeing the stay's nights. state.loading is raised around those calls and reset in a
 * finally block.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.StaySegment
import com.calretix.ember.data.models.flex.week.night.cleaningOptionsByStayID
import com.calretix.ember.data.models.flex.week.night.petsIncludedByStayID
import com.calretix.ember.data.models.flex.week.night.splitIntoSegments
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay.getCleaningOptionTypeByStayID
import com.calretix.ember.data.models.stay.getPetsIncludedByStayID
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.modals.flex.booking.components.CancelledConfirmationStepState
import com.calretix.ember.presentation.modals.flex.booking.components.ConfirmCancellationStepState
import com.calretix.ember.presentation.modals.flex.booking.components.ErrorStep
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffold
import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.StayDetailsStepState
import com.calretix.ember.presentation.modals.flex.booking.components.BottomBarContent
import com.calretix.ember.presentation.modals.flex.booking.components.SheetContent
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.components.BottomBarContent
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.components.SheetContent
import com.calretix.ember.presentation.ui.theme.EmberTheme
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * saveSegments receives the full regenerated segment list and returns weeks and stays; if it is
 * null, both saving and cancelling throw an Error. When no scope is passed, the scope comes from
 * rememberCoroutineScope and is used only to hide the modal.
 */
@Composable
fun FlexEditBookingModal(
    state: FlexEditBookingModalState,
    scope: CoroutineScope = rememberCoroutineScope(),
    notificationPresenter: EMNotificationPresenter? = null,
    saveSegments: (suspend (nights: List<Segment>) -> Pair<List<Week>, List<Stay>>)? = null
) {
    // stepIndex gives each step variant a distinct index from 0 to 6; the when over the sealed
    // steps must stay exhaustive, so a new step needs a new index here.
    FlexBookingModalScaffold(
        state = state.modalState,
        scope = scope,
        step = state.step,
        stepIndex = {
            when (it) {
                is FlexEditBookingModalStep.SelectStay -> 0
                is FlexEditBookingModalStep.SelectDates -> 1
                is FlexEditBookingModalStep.SelectOverlappingStayPreference -> 2
                is FlexEditBookingModalStep.UpdatedStayDetails -> 3
                is FlexEditBookingModalStep.ConfirmCancellation -> 4
                is FlexEditBookingModalStep.CancelledStayDetails -> 5
                is FlexEditBookingModalStep.Error -> 6
            }
        },
        loading = state.loading,
        notificationPresenter = notificationPresenter,
        bottomBarContent = { page ->
            when (page) {
                is FlexEditBookingModalStep.SelectDates -> {
                    // Cancel does not cancel at once: it opens the confirmation step with prev =
                    // page, so backing out of confirmation returns to this date selection.
                    page.state.BottomBarContent(
                        scaffoldScope = this,
                        cancelTitle = String.cancelBtn,
                        cancelOnClick = {
                            state.step = FlexEditBookingModalStep.ConfirmCancellation(
                                prev = page,
                                state = ConfirmCancellationStepState(
                                    context = page.state.context,
                                    stay = page.state.stay
                                )
                            )
                        },
                        saveOnClick = { selection, petIncluded, cleaningOption ->
                            handleSaveFromSelectDates(
                                state = state,
                                onCreateEditFlexStay = saveSegments,
                                scope = scope,
                                stayID = page.state.stay.id,
                                selection = selection,
                                petIncluded = petIncluded,
                                cleaningOption = cleaningOption
                            )
                        }
                    )
                }

                is FlexEditBookingModalStep.SelectOverlappingStayPreference -> {
                    // The chosen segment whose stayID matches the edited stay supplies the
                    // check-in and check-out that handleSaveStay later uses to find the saved
                    // stay; first throws NoSuchElementException if no segment has that ID.
                    page.state.BottomBarContent(
                        scaffoldScope = this,
                        saveStays = {
                            val segment = it.first { it.stayID == page.state.stay.stayID }
                            handleSaveFromOverlappingStays(
                                state = state,
                                onCreateEditFlexStay = saveSegments,
                                scope = scope,
                                selection = CheckInCheckOutSelection(
                                    segment.checkIn,
                                    segment.checkOut
                                ),
                                segments = it
                            )
                        }
                    )
                }

                is FlexEditBookingModalStep.UpdatedStayDetails -> {
                    // Done passes no step to goBack, so it hides the whole modal instead of
                    // returning to an earlier step.
                    page.state.BottomBarContent(
                        doneOnClick = {
                            goBack(
                                scope = scope,
                                state = state
                            )
                        }
                    )
                }

                is FlexEditBookingModalStep.CancelledStayDetails -> {
                    // As with the updated-stay step, Done here hides the modal.
                    page.state.BottomBarContent(
                        doneOnClick = {
                            goBack(
                                scope = scope,
                                state = state
                            )
                        }
                    )
                }

                else -> {}
            }
        },
        sheetContent = { padding, page ->
            when (page) {
                is FlexEditBookingModalStep.SelectStay -> {
                    // stayOnClick resolves the tapped item to the full Stay by ID; if no stay
                    // matches, the let is skipped and the sheet stays on this step.
                    page.state.SheetContent(
                        scaffoldScope = this,
                        paddingValues = padding,
                        backOnClick = { goBack(scope = scope, state = state) },
                        stayOnClick = {
                            state.stays.find { stay -> stay.id == it.stayID }?.let { stay ->
                                state.step = FlexEditBookingModalStep.SelectDates(
                                    prev = page,
                                    state = state.createSelectDatesState(stay = stay)
                                )
                            }
                        }
                    )
                }

                is FlexEditBookingModalStep.SelectDates -> {
                    // Back restores page.prev, the SelectStay step recorded when the user
                    // advanced, so its state is reused rather than rebuilt.
                    page.state.SheetContent(
                        scaffoldScope = this,
                        paddingValues = padding,
                        backOnClick = { goBack(scope = scope, state = state, page.prev) }
                    )
                }

                is FlexEditBookingModalStep.SelectOverlappingStayPreference -> {
                    // Back returns to the SelectDates step that was current when the overlap step
                    // was opened.
                    page.state.SheetContent(
                        scaffoldScope = this,
                        paddingValues = padding,
                        backOnClick = { goBack(scope = scope, state = state, page.prev) }
                    )
                }

                is FlexEditBookingModalStep.UpdatedStayDetails -> {
                    page.state.SheetContent(
                        paddingValues = padding
                    )
                }

                is FlexEditBookingModalStep.ConfirmCancellation -> {
                    // Confirming runs handleCancelStay with the stay carried from the SelectDates
                    // step; back returns to that step unchanged.
                    page.state.SheetContent(
                        scaffoldScope = this,
                        paddingValues = padding,
                        cancelStay = {
                            handleCancelStay(
                                state = state,
                                onCreateEditFlexStay = saveSegments,
                                stay = page.state.stay
                            )
                        },
                        backOnClick = { goBack(scope = scope, state = state, page.prev) }
                    )
                }

                is FlexEditBookingModalStep.CancelledStayDetails -> {
                    page.state.SheetContent(
                        paddingValues = padding,
                    )
                }

                is FlexEditBookingModalStep.Error -> {
                    // The error step only offers closing, which hides the modal.
                    ErrorStep(
                        closeOnClick = { goBack(scope = scope, state = state) }
                    )
                }

                else -> {}
            }
        }
    )
}

/**
 * With a step, goBack switches to it synchronously; with none, it hides the modal instead.
 */
private fun goBack(
    scope: CoroutineScope,
    state: FlexEditBookingModalState,
    step: FlexEditBookingModalStep? = null
) {
    if (step != null) {
        state.step = step
    } else {
        // hide is suspending while the click handlers are plain lambdas, so it is launched in the
        // given scope.
        scope.launch {
            state.modalState.hide()
        }
    }
}

/**
 * Saves the segments, then looks among the returned stays for one whose check-in and check-out
 * both equal the selection; for a selection of the 3rd to the 6th and returned stays of the
 * 1st–3rd and 3rd–6th, the second is shown. If none matches, the modal is hidden. Exceptions from
 * the callback propagate after loading is reset.
 */
private suspend fun handleSaveStay(
    state: FlexEditBookingModalState,
    onCreateEditFlexStay: (suspend (nights: List<Segment>) -> Pair<List<Week>, List<Stay>>)? = null,
    scope: CoroutineScope,
    selection: CheckInCheckOutSelection,
    segments: List<Segment>
) {
    try {
        state.loading = true

        // A missing callback throws inside the try, so loading is still reset by the finally
        // block.
        if (onCreateEditFlexStay == null) throw Error("invalid fn")
        val (_, stays) = onCreateEditFlexStay(segments)
        stays.find { stay ->
            return@find stay.checkIn == selection.checkIn && stay.checkOut == selection.checkOut
        }?.let {
            state.step = FlexEditBookingModalStep.UpdatedStayDetails(
                StayDetailsStepState(
                    title = String.stayUpdatedStepTitle,
                    home = state.home,
                    stay = it
                )
            )
        } ?: run {
            goBack(scope, state)
        }
    } finally {
        state.loading = false
    }
}

/**
 * Applies new dates to one stay and either saves at once or, when the new span touches more than
 * one stay, defers to the overlap step. Null dates throw before loading is set.
 */
private suspend fun handleSaveFromSelectDates(
    state: FlexEditBookingModalState,
    onCreateEditFlexStay: (suspend (nights: List<Segment>) -> Pair<List<Week>, List<Stay>>)? = null,
    scope: CoroutineScope,
    stayID: String,
    selection: CheckInCheckOutSelection,
    petIncluded: Boolean,
    cleaningOption: CleaningOption.Type
) {
    if (selection.checkIn == null) throw Error("Invalid check in")
    if (selection.checkOut == null) throw Error("Invalid check out")

    // The span is the closed range from check-in to check-out and is used only to filter stays
    // that overlap it.
    val span = LocalDateSpan(selection.checkIn..selection.checkOut)

    // Map plus lets the right-hand entry win, so the edited stay's new pet choice replaces its
    // stored one while other stays keep theirs; the cleaning map below works the same way.
    val petsIncludedByStayID = state.stays.getPetsIncludedByStayID() + mapOf(
        stayID to petIncluded
    )
    val cleaningOptionTypeByStayID = state.stays.getCleaningOptionTypeByStayID() + mapOf(
        stayID to cleaningOption
    )

    // update the nights
    val nights =
        state.weeks.nights
            .update(
                stayID = stayID,
                checkIn = selection.checkIn,
                checkOut = selection.checkOut
            )

    // we need to find all of the stays
    val stays = nights.splitIntoStays(
        petsIncluded = petsIncludedByStayID,
        cleaningOptions = cleaningOptionTypeByStayID
    ).filter { it.overlaps(span) }

    // If the edited stay and, for example, one neighbouring stay both overlap the span, size is 2
    // and the user must choose how to resolve the overlap; prev = state.step keeps the current
    // SelectDates step for back navigation.
    if (stays.size > 1) {
        state.step = FlexEditBookingModalStep.SelectOverlappingStayPreference(
            prev = state.step,
            state = OverlappingStaysStepState(
                stay = StaySegment(
                    checkIn = selection.checkIn,
                    checkOut = selection.checkOut,
                    stayID = stayID,
                    cleanOpt = cleaningOption,
                    petsIncluded = petIncluded
                ),
                overlappingStays = stays
            )
        )
        // Nothing is saved on this path; saving resumes from the overlap step's saveStays handler.
        return
    }

    // With at most one overlapping stay, segments are rebuilt from the updated nights using the
    // same overridden pet and cleaning maps.
    val segments = nights.splitIntoSegments(
        petsIncluded = petsIncludedByStayID,
        cleaningOptions = cleaningOptionTypeByStayID
    )

    handleSaveStay(
        state = state,
        onCreateEditFlexStay = onCreateEditFlexStay,
        scope = scope,
        selection = selection,
        segments = segments
    )
}

/**
 * Applies the user's chosen stay segments to the current nights and saves the regenerated
 * segments; the selection comes from the edited stay's chosen segment.
 */
private suspend fun handleSaveFromOverlappingStays(
    state: FlexEditBookingModalState,
    onCreateEditFlexStay: (suspend (nights: List<Segment>) -> Pair<List<Week>, List<Stay>>)? = null,
    scope: CoroutineScope,
    selection: CheckInCheckOutSelection,
    segments: List<StaySegment>
) {
    // we need to regenerate the segments
    val updatedNights = state.weeks.nights.update(segments)
    // Pet and cleaning maps start from state.stays, and the given segments override them.
    val updateSegments = updatedNights.splitIntoSegments(
        petsIncluded = state.stays.getPetsIncludedByStayID() + segments.petsIncludedByStayID,
        cleaningOptions = state.stays.getCleaningOptionTypeByStayID() + segments.cleaningOptionsByStayID
    )

    // handleSaveStay owns the loading flag and the result lookup for this path as well.
    handleSaveStay(
        state = state,
        onCreateEditFlexStay = onCreateEditFlexStay,
        scope = scope,
        selection = selection,
        segments = updateSegments
    )
}

/**
 * Cancels by returning the stay's nights to RENT with no stayID, leaving other nights untouched,
 * and saving the regenerated segments. The confirmation shows a local copy of the stay rather than
 * anything returned by the callback.
 */
private suspend fun handleCancelStay(
    state: FlexEditBookingModalState,
    onCreateEditFlexStay: (suspend (nights: List<Segment>) -> Pair<List<Week>, List<Stay>>)? = null,
    stay: Stay
) {
    try {
        state.loading = true

        if (onCreateEditFlexStay == null) throw Error("invalid fn")

        // we need to regenerate the segments
        val updatedNights = state.weeks
            .nights
            .map { if (it.stayID == stay.id) it.copy(setting = Setting.RENT, stayID = null) else it }
        // The pet and cleaning maps come straight from the existing stays, since the cancelled
        // stay no longer owns any night.
        val updatedSegments = updatedNights.splitIntoSegments(
            petsIncluded = state.stays.getPetsIncludedByStayID(),
            cleaningOptions = state.stays.getCleaningOptionTypeByStayID()
        )

        // The returned weeks and stays are ignored, and an exception here skips the cancelled step
        // while loading is still reset.
        onCreateEditFlexStay(updatedSegments)
        // we need to set the current one to cancelled
        state.step = FlexEditBookingModalStep.CancelledStayDetails(
            CancelledConfirmationStepState(
                home = state.home,
                stay = stay.copy(
                    status = Status.CANCELLED,
                    cancelledBy = state.userID,
                    cancelledOn = LocalDateTime.now()
                )
            )
        )
    } finally {
        state.loading = false
    }
}

/**
 * Preview that renders its content inside EmberTheme.
 */
@Preview
@Composable
fun FlexEditBookingModal_Preview() {
    EmberTheme {
        ComposableSingletons.lambda1()
    }
}

/**
 * Title text for the UpdatedStayDetails step, reachable as String.stayUpdatedStepTitle through the
 * String companion.
 */
private val String.Companion.stayUpdatedStepTitle: String get() = "Stay Updated!"

/**
 * Label for the cancel button on the SelectDates bottom bar.
 */
private val String.Companion.cancelBtn: String get() = "Cancel Stay"
