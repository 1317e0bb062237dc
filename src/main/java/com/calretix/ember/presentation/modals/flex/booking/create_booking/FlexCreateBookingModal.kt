/*
 * Runs a multi-step sheet for creating a booking: the user picks dates, may then resolve overlaps
 * with existing stays, and finally sees the booked stay. The composable shows the sheet and
 * bottom-bar content that match the current step of FlexCreateBookingModalState. Button callbacks
 * call private handlers that move state.step forward or back. Saving applies the new or edited
 * stays to the nights taken from state.weeks, splits them into segments, and passes them to
 * saveSegments. It then finds the booked stay in the returned list by its dates. state.loading
 * stays set while the save runs.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking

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
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffold
import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.StayDetailsStepState
import com.calretix.ember.presentation.modals.flex.booking.components.BottomBarContent
import com.calretix.ember.presentation.modals.flex.booking.components.SheetContent
import com.calretix.ember.presentation.modals.flex.booking.create_booking.components.BottomBarContent
import com.calretix.ember.presentation.modals.flex.booking.create_booking.components.SheetContent
import com.calretix.ember.presentation.ui.theme.EmberTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Declared on String.Companion so it is called as String.title(n); for example, 3 gives "Your 3
 * night stay is booked!".
 */
private fun String.Companion.title(nights: Int) = "Your $nights night stay is booked!"

/**
 * Every step, and every change of step, comes from state.step, which this composable reads and the
 * handlers below write. saveSegments may be null for previews; a save attempted without it throws
 * inside handleSaveStay.
 */
@Composable
fun FlexCreateBookingModal(
    state: FlexCreateBookingModalState,
    scope: CoroutineScope = rememberCoroutineScope(),
    notificationPresenter: EMNotificationPresenter? = null,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)? = null,
) = with(state) {
    FlexBookingModalScaffold(
        state = modalState,
        scope = scope,
        step = step,
        stepIndex = { stepData ->
            when (stepData) {
                is CreateBookingModalStep.SelectDates -> 0
                is CreateBookingModalStep.SelectOverlappingStayPreference -> 1
                is CreateBookingModalStep.StayDetails -> 2
            }
        },
        loading = loading,
        notificationPresenter = notificationPresenter,
        bottomBarContent = { stepState ->
            when (stepState) {
                is CreateBookingModalStep.SelectDates -> {
                    stepState.state.BottomBarContent(
                        scaffoldScope = this,
                        cancelOnClick = { goBack(scope, state) },
                        saveOnClick = { it1, it2, it3 ->
                            handleSaveFromSelectDates(state, saveSegments, scope, it1, it2, it3)
                        }
                    )
                }
                is CreateBookingModalStep.SelectOverlappingStayPreference -> {
                    stepState.state.BottomBarContent(
                        scaffoldScope = this,
                        saveStays = { stays ->
                            val stay = stays.first { it.stayID == stepState.state.stay.stayID }
                            handleSaveFromOverlappingStays(state, saveSegments, scope, CheckInCheckOutSelection(
                                checkIn = stay.checkIn,
                                checkOut = stay.checkOut,
                            ), stays)
                        }
                    )
                }
                is CreateBookingModalStep.StayDetails -> with (stepState.state) {
                    BottomBarContent(
                        doneOnClick = { goBack(scope, state) },
                    )
                }
            }
        }
    ) { paddingValues, stepState ->
        when (stepState) {
            is CreateBookingModalStep.SelectDates -> {
                stepState.state.SheetContent(
                    scaffoldScope = this,
                    paddingValues = paddingValues,
                    backOnClick = { goBack(scope, state) },
                )
            }
            is CreateBookingModalStep.SelectOverlappingStayPreference -> {
                stepState.state.SheetContent(
                    scaffoldScope = this,
                    paddingValues = paddingValues,
                    backOnClick = { goBack(scope, state, stepState.prev) },
                )
            }
            is CreateBookingModalStep.StayDetails -> {
                stepState.state.SheetContent(
                    paddingValues = paddingValues
                )
            }
        }
    }
}

/**
 * With a step, it only swaps state.step, so the sheet stays open. Without one, it launches hide on
 * scope so the modal animates closed.
 */
private fun goBack(
    scope: CoroutineScope,
    state: FlexCreateBookingModalState,
    step: CreateBookingModalStep? = null,
) {
    if (step != null) {
        state.step = step
    } else {
        scope.launch { state.modalState.hide() }
    }
}

/**
 * Shared by both save paths. The finally block clears loading even when saveSegments is null or
 * throws, so the spinner cannot stick. The error itself still reaches the caller.
 */
private suspend fun handleSaveStay(
    state: FlexCreateBookingModalState,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)?,
    scope: CoroutineScope,
    selection: CheckInCheckOutSelection,
    list: List<Segment>,
) {
    try {
        state.loading = true

        if (saveSegments == null) throw Error("invalid fn")

        val (_, stays) = saveSegments(list)

        // Find the booked stay
        val stay = stays.firstOrNull {
            it.checkIn == selection.checkIn && it.checkOut == selection.checkOut
        }

        // If no returned stay has those dates, there is no booked stay to show, so the modal
        // simply closes.
        if (stay == null) {
            goBack(scope, state)
        } else {
            state.step =
                CreateBookingModalStep.StayDetails(StayDetailsStepState(
                    title = String.title(stay.stayNights),
                    home = state.home,
                    stay = stay
                ))
        }
    } finally {
        state.loading = false
    }
}

private suspend fun handleSaveFromSelectDates(
    state: FlexCreateBookingModalState,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)?,
    scope: CoroutineScope,
    selection: CheckInCheckOutSelection,
    petsIncluded: Boolean,
    cleaningOption: CleaningOption.Type
) {
    // A selection without both dates is rejected before anything is changed or saved.
    val checkIn = selection.checkIn ?: throw Error("Invalid check in")
    val checkOut = selection.checkOut ?: throw Error("Invalid check out")
    val span = LocalDateSpan(checkIn..checkOut)

    // A fresh ID tags the new stay's nights and its options. The map + puts it on top of the
    // existing stays' pets and cleaning choices. On duplicate keys the right-hand map wins.
    val stayID = UUID.randomUUID().toString()

    val petsIncludedByStayId =
        state.stays.getPetsIncludedByStayID() + mapOf(stayID to petsIncluded)
    val cleaningOptionByStayID =
        state.stays.getCleaningOptionTypeByStayID() + mapOf(stayID to cleaningOption)

    // The new stay is applied to the current nights. The result is regrouped into stays, and only
    // those touching the selected span are kept to test for a conflict.
    val nights = state.weeks.nights.update(stayID, checkIn, checkOut)

    val overlappingStays = nights.splitIntoStays(
        petsIncluded = petsIncludedByStayId,
        cleaningOptions = cleaningOptionByStayID,
    ).filter {
        it.overlaps(span)
    }

    // More than one overlapping stay means the user must choose how they combine. Nothing is saved
    // here: the next step holds the pending stay and the conflicting ones. The current step is
    // stored as prev for back navigation.
    if (overlappingStays.size > 1) {
        state.step =
            CreateBookingModalStep.SelectOverlappingStayPreference(
                prev = state.step,
                state = OverlappingStaysStepState(
                    stay = StaySegment(
                        checkIn = checkIn,
                        checkOut = checkOut,
                        stayID = stayID,
                        cleanOpt = cleaningOption,
                        petsIncluded = petsIncluded,
                    ),
                    overlappingStays = overlappingStays,
                )
            )
        return
    }

    // No conflict: the updated nights go straight to segments and are saved with the original
    // selection.
    var segments =
        nights.splitIntoSegments(
            petsIncluded = petsIncludedByStayId,
            cleaningOptions = cleaningOptionByStayID,
        )

    // Try to save
    handleSaveStay(state, saveSegments, scope, selection, segments)
}

/**
 * Applies every StaySegment edited in the overlap step to the current nights, then saves. The
 * list's pets and cleaning values override existing ones with the same stay ID, because + keeps
 * the right-hand entry.
 */
private suspend fun handleSaveFromOverlappingStays(
    state: FlexCreateBookingModalState,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)?,
    scope: CoroutineScope,
    selection: CheckInCheckOutSelection,
    list: List<StaySegment>,
) {
    handleSaveStay(
        state,
        saveSegments,
        scope,
        selection,
        state.weeks.nights.update(list).splitIntoSegments(
            petsIncluded = state.stays.getPetsIncludedByStayID() + list.petsIncludedByStayID,
            cleaningOptions = state.stays.getCleaningOptionTypeByStayID() + list.cleaningOptionsByStayID,
        )
    )
}

@Preview(showBackground = true)
@Composable
fun FlexCreateBookingModal_Preview() {
    // The preview content is wrapped in the app theme so colors and typography match the running
    // app.
    EmberTheme {
        ComposableSingletonsFlexCreateBookingModalKt.`lambda-1`()

    }
}
