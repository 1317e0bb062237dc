/*
 * Shows a bottom-sheet flow for quick-creating a flex booking. The user first picks check-in and
 * check-out dates on a calendar step, and the new stay is written into the nights derived from the
 * given weeks. If the new span overlaps more than one stay, an extra step asks how the overlap
 * should be handled. Otherwise the nights are split into segments and passed straight to the
 * caller's save callback. Both save paths share one loading flag and the modal state, and they
 * hide the sheet only after a save succeeds; the auto-presenting wrapper opens the sheet itself
 * and reports when it closes.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_create

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.StaySegment
import com.calretix.ember.data.models.flex.week.night.cleaningOptionsByStayID
import com.calretix.ember.data.models.flex.week.night.petsIncludedByStayID
import com.calretix.ember.data.models.flex.week.night.splitIntoSegments
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.flex.booking.components.BottomBarContent
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffold
import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.SheetContent
import com.calretix.ember.presentation.modals.flex.booking.quick_create.components.SelectDatesStepState
import com.calretix.ember.presentation.modals.flex.booking.quick_create.components.SheetContent
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the current step in remembered state and routes each step's bottom bar, sheet content and
 * back action to the handlers below. The step is remembered without keys, so a later change to
 * context does not reset a flow that is already open.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlexBookingQuickCreateModal(
    state: EMModalState = rememberEMModalState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    context: FlexHomeBookingContext,
    weeks: List<Week>,
    notificationPresenter: EMNotificationPresenter? = null,
    saveSegments: (suspend (segments: List<Segment>) -> Unit)? = null
) {
    // Keyed on weeks, so the flattened night list is rebuilt only when a different weeks list is
    // passed in.
    val nights: List<Night> = remember(weeks) { weeks.nights }
    // Shared by both save handlers, which set it on entry and clear it in their finally blocks.
    val loading = remember { mutableStateOf(false) }

    val stepState: MutableState<FlexBookingQuickCreateModalStep> = remember {
        mutableStateOf(FlexBookingQuickCreateModalStep.SelectDates(
            state = SelectDatesStepState(context = context),
        ))
    }
    // stepIndex gives the scaffold a position per step: 0 for date selection and 1 for the overlap
    // preference.
    FlexBookingModalScaffold(
        state = state,
        scope = scope,
        step = stepState.value,
        stepIndex = { step ->
            when (step) {
                is FlexBookingQuickCreateModalStep.SelectDates -> 0
                is FlexBookingQuickCreateModalStep.SelectOverlappingStayPreference -> 1
            }
        },
        loading = loading.value,
        notificationPresenter = notificationPresenter,
        bottomBarContent = { step ->
            when (step) {
                is FlexBookingQuickCreateModalStep.SelectDates -> {}
                is FlexBookingQuickCreateModalStep.SelectOverlappingStayPreference -> {
                    // Only the overlap step has a bottom bar. Its callback hands the user's chosen
                    // stay segments to the overlap save path.
                    step.state.BottomBarContent(
                        scaffoldScope = this,
                    ) { staySegments ->
                        handleSaveFromOverlapping(
                            nights = nights,
                            saveSegments = saveSegments,
                            modalState = state,
                            loading = loading,
                            staySegments = staySegments,
                        )
                    }
                }
            }
        },
        sheetContent = { paddingValues, step ->
            when (step) {
                is FlexBookingQuickCreateModalStep.SelectDates -> step.state.SheetContent(
                    scaffoldScope = this,
                    paddingValues = paddingValues,
                    backOnClick = { handleBackOnClick(
                        scope = scope,
                        stepState = stepState,
                        modalState = state
                    ) },
                    saveSelection = { selection ->
                        handleSaveFromCalendar(
                            nights = nights,
                            saveSegments = saveSegments,
                            modalState = state,
                            loading = loading,
                            stepState = stepState,
                            selection = selection,
                        )
                    },
                )
                is FlexBookingQuickCreateModalStep.SelectOverlappingStayPreference -> step.state.SheetContent(
                    scaffoldScope = this,
                    paddingValues = paddingValues,
                    backOnClick = { handleBackOnClick(
                        stepState=stepState,
                        scope=scope,
                        modalState=state,
                        step=step.prev
                    ) },
                )
            }
        },
    )
}

/**
 * A non-null step means step back by replacing the current step. A null step means the user is on
 * the first step, so the whole modal is hidden in a launched coroutine.
 */
private fun handleBackOnClick(
    scope: CoroutineScope,
    stepState: MutableState<FlexBookingQuickCreateModalStep>,
    modalState: EMModalState,
    step: FlexBookingQuickCreateModalStep? = null,
) {
    if (step != null) {
        stepState.value = step
    } else {
        scope.launch { modalState.hide() }
    }
}

/**
 * Applies the user-resolved stay segments to the nights and splits them into segments. Each
 * segment carries the per-stay pets and cleaning choices taken from those same segments.
 */
private suspend fun handleSaveFromOverlapping(
    nights: List<Night>,
    saveSegments: (suspend (segments: List<Segment>) -> Unit)?,
    modalState: EMModalState,
    loading: MutableState<Boolean>,
    staySegments: List<StaySegment>,
) {
    try {
        loading.value = true
        val segments = nights.update(
            stays = staySegments,
        ).splitIntoSegments(
            petsIncluded = staySegments.petsIncludedByStayID,
            cleaningOptions = staySegments.cleaningOptionsByStayID,
        )
        // The invoke result is Unit, so the throw only runs when no save callback was given.
        saveSegments?.invoke(segments) ?: run {
            throw Error("Invalid fn")
        }
        // Runs only after the save call returns without throwing, so a failed save leaves the
        // sheet open.
        modalState.hide()
    } finally {
        loading.value = false
    }
}

/**
 * Checks the calendar selection, writes a new stay into the nights and decides whether the overlap
 * step is needed. If it is not needed, the nights are saved directly.
 */
private suspend fun handleSaveFromCalendar(
    nights: List<Night>,
    saveSegments: (suspend (segments: List<Segment>) -> Unit)?,
    modalState: EMModalState,
    loading: MutableState<Boolean>,
    stepState: MutableState<FlexBookingQuickCreateModalStep>,
    selection: CheckInCheckOutSelection?,
) {
    try {
        loading.value = true
        // A null selection or a missing date throws before any nights are changed. The finally
        // block still clears loading in that case.
        val checkIn = selection?.checkIn ?: run {
            throw Error("Invalid check in")
        }
        val checkOut = selection.checkOut ?: run {
            throw Error("Invalid check out")
        }
        // The span covers both endpoints, so check-in and check-out days both count when testing
        // for overlap.
        val span = LocalDateSpan(checkIn..checkOut)
        // A fresh random ID identifies the new stay within the updated nights and in the
        // StaySegment handed to the overlap step.
        val stayID = UUID.randomUUID().toString()
        val nights = nights.update(
            stayID = stayID,
            checkIn = checkIn,
            checkOut = checkOut,
        )
        // This shadows the parameter: the updated nights are grouped into stays, and only the
        // stays touching the new span are kept.
        val overlappingStays = nights.splitIntoStays().filter { stay ->
            stay.overlaps(span)
        }
        // For example, two or more overlapping stays switch to the preference step, while zero or
        // one goes straight to saving.
        if (overlappingStays.size > 1) {
            stepState.value = FlexBookingQuickCreateModalStep.SelectOverlappingStayPreference(
                prev = stepState.value,
                state = OverlappingStaysStepState(
                    stay = StaySegment(
                        checkIn = checkIn,
                        checkOut = checkOut,
                        stayID = stayID,
                    ),
                    overlappingStays = overlappingStays,
                )
            )
            // Returning here still runs the finally block, so loading is cleared while the overlap
            // step waits for the user's input.
            return
        } else {
            // With no overlap preference to apply, the segments are split using default pet and
            // cleaning options.
            saveSegments?.invoke(nights.splitIntoSegments()) ?: run {
                throw Error("Invalid fn")
            }
            modalState.hide()
        }
    } finally {
        loading.value = false
    }
}

/**
 * Wraps the quick-create modal so it opens itself on first composition and calls onClosed once it
 * is dismissed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AutoPresentingFlexBookingQuickCreateModal(
    scope: CoroutineScope = rememberCoroutineScope(),
    context: FlexHomeBookingContext,
    weeks: List<Week>,
    notificationPresenter: EMNotificationPresenter? = null,
    saveSegments: (suspend (segments: List<Segment>) -> Unit)? = null,
    onClosed: (() -> Unit)? = null,
) {
    // Starts hidden so that the launched show call can animate the sheet open.
    val state = rememberEMModalState(value = ModalBottomSheetValue.Hidden)

    // The constant key means the sheet is shown once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true) { state.show() }
    // Without this flag, the first status check would see HIDDEN before show runs and would call
    // onClosed straight away.
    val wasShown = remember { mutableStateOf(false) }
    // Re-runs on each status change and reports closing once the sheet reaches HIDDEN after it
    // was shown.
    LaunchedEffect(key1 = state.status) {
        if (state.status != EMModalState.Status.HIDDEN) {
            wasShown.value = true
        } else if (wasShown.value) {
            onClosed?.invoke()
        }
    }

    // The same state object is passed down, so hide calls from the inner handlers are what move
    // the status to HIDDEN here.
    FlexBookingQuickCreateModal(
        state = state,
        scope = scope,
        context = context,
        weeks = weeks,
        notificationPresenter = notificationPresenter,
        saveSegments = saveSegments,
    )
}

@Preview(
    showBackground = true,
)
@Composable
fun FlexBookingQuickCreateModal_Preview() {
    // Renders the preview content inside the app theme so its colours and typography apply.
    EmberTheme {
        ComposableSingletonsFlexBookingQuickCreateModalKt.`lambda-1`()
    }

}
