/*
 * Runs a bottom-sheet flow that edits or cancels an existing stay in a flex home's calendar, then
 * hands the recomputed night segments to a caller-supplied suspend callback. The auto-presenting
 * wrapper shows the sheet once and reports when it closes. The main composable splits the weeks'
 * nights into stays and picks a starting step. One MutableState holding the current step is shared
 * by every handler: forward moves keep the old step in prev so back can restore it, and back with
 * no prev hides the sheet. Each save or cancel raises a shared loading flag, saves, hides the
 * sheet and clears the flag in finally.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_edit

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.StaySegment
import com.calretix.ember.data.models.flex.week.night.cleaningOptionsByStayID
import com.calretix.ember.data.models.flex.week.night.splitIntoSegments
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.modals.flex.booking.components.BottomBarContent
import com.calretix.ember.presentation.modals.flex.booking.components.ErrorStep
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffold
import com.calretix.ember.presentation.modals.flex.booking.components.OverlappingStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.SelectStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.components.SheetContent
import com.calretix.ember.presentation.modals.flex.booking.quick_edit.components.SheetContent
import com.calretix.ember.presentation.modals.flex.booking.quick_edit.components.SelectDatesStepState
import com.calretix.ember.presentation.ui.theme.EmberTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AutoPresentingFlexBookingQuickEditModal(
    scope: CoroutineScope = rememberCoroutineScope(),
    weeks: List<Week>,
    home: Home,
    availabilityConfig: BookingAvailabilityConf,
    notificationPresenter: EMNotificationPresenter? = null,
    saveSegments: (suspend (List<Segment>) -> Unit)? = null,
    onClosed: (() -> Unit)? = null,
) {
    // Starting Hidden means the sheet has to be shown explicitly, which the effect below does, so
    // it animates in after the first composition.
    val modalState = rememberEMModalState(
        value = ModalBottomSheetValue.Hidden
    )

    // The constant key runs this once while the composable stays in composition; a recomposition
    // does not show the sheet again.
    LaunchedEffect(true) {
        modalState.show()
    }

    // The status is HIDDEN before show() takes effect. Without this flag, the first run of the
    // effect below would call onClosed before the user ever saw the sheet.
    val wasShown = remember { mutableStateOf(false) }

    // Reruns on every status change, and onClosed fires on a run that sees HIDDEN after the sheet
    // was shown.
    LaunchedEffect(modalState.status) {
        if (modalState.status != EMModalState.Status.HIDDEN) {
            wasShown.value = true
        } else if (wasShown.value) {
            onClosed?.invoke()
        }
    }

    // This passes the same modalState, so a hide() from any handler inside the modal changes the
    // status watched above and leads to onClosed.
    FlexBookingQuickEditModal(
        state = modalState,
        scope = scope,
        weeks = weeks,
        home = home,
        availabilityConfig = availabilityConfig,
        notificationPresenter = notificationPresenter,
        saveSegments = saveSegments,
    )
}

@Composable
fun FlexBookingQuickEditModal(
    state: EMModalState = rememberEMModalState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    weeks: List<Week>,
    home: Home,
    availabilityConfig: BookingAvailabilityConf,
    notificationPresenter: EMNotificationPresenter? = null,
    saveSegments: (suspend (List<Segment>) -> Unit)? = null,
) {
    // One loading flag is shared by the three save handlers. Each sets it true first and resets it
    // in finally, so a failed save does not leave it stuck on.
    val loadingState: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    // The stays are recomputed only when the weeks argument changes, as the remember key.
    val stays = remember(weeks) {
        weeks.nights.splitIntoStays()
    }
    // This is computed once for this composition with no key. A later change to weeks updates
    // stays but not the step already built from the old ones.
    val initialStep = remember {
        // Example: 0 stays gives Error, 1 stay skips the picker and opens SelectDates with prev
        // null, and 3 stays open SelectStay listing all three.
        val step = when (stays.size) {
            0 -> FlexBookingQuickEditModalStep.Error(Error("No stays found"))
            1 -> {
                val stay = stays.first()
                // If a single stay has no stayID, this shows the Error step, as handleStayOnClick does.
                val context = contextForStay(home, weeks, availabilityConfig, stay)
                if (context == null) FlexBookingQuickEditModalStep.Error(Error("Context not found"))
                else FlexBookingQuickEditModalStep.SelectDates(
                    prev = null,
                    state = SelectDatesStepState(
                        context = context,
                        initialSelection = CheckInCheckOutSelection(stay.checkIn, stay.checkOut),
                    ),
                )
            }
            else -> FlexBookingQuickEditModalStep.SelectStay(
                state = SelectStaysStepState(stays = stays)
            )
        }
        // Despite its name, this state holds the current step; every handler below writes to it,
        // and the scaffold rereads it on recomposition.
        mutableStateOf(step)
    }

    // Reading initialStep.value here subscribes the scaffold, so each step assignment in a handler
    // recomposes it onto the new step.
    FlexBookingModalScaffold(
        state = state,
        scope = scope,
        step = initialStep.value,
        stepIndex = { step ->
            when (step) {
                is FlexBookingQuickEditModalStep.SelectStay -> 0
                is FlexBookingQuickEditModalStep.SelectDates -> 1
                is FlexBookingQuickEditModalStep.SelectOverlappingStayPreference -> 2
                is FlexBookingQuickEditModalStep.Error -> 3
            }
        },
        loading = loadingState.value,
        notificationPresenter = notificationPresenter,
        bottomBarContent = { step ->
            when (step) {
                is FlexBookingQuickEditModalStep.SelectOverlappingStayPreference -> {
                    // Only the overlapping-stays step has a bottom bar, whose saveStays callback
                    // receives the stays the user settled on.
                    step.state.BottomBarContent(
                        scaffoldScope = this,
                        saveStays = {
                            handleSaveFromOverlapping(
                                weeks = weeks,
                                saveSegments = saveSegments,
                                modalState = state,
                                loadingState = loadingState,
                                stays = it
                            )
                        },
                    )
                }
                else -> Unit
            }
        },
        sheetContent = { paddingValues, step ->
            when (step) {
                is FlexBookingQuickEditModalStep.SelectStay -> step.state.SheetContent(
                    scaffoldScope = this,
                    paddingValues = paddingValues,
                    backOnClick = {
                        goBack(
                            scope = scope,
                            stepState = initialStep,
                            modalState = state,
                        )
                    },
                    stayOnClick = { stay ->
                        handleStayOnClick(
                            stepState = initialStep,
                            home = home,
                            weeks = weeks,
                            availabilityConf = availabilityConfig,
                            stay = stay,
                        )
                    }
                )
                is FlexBookingQuickEditModalStep.SelectDates -> step.state.SheetContent(
                    scaffoldScope = this,
                    paddingValues = paddingValues,
                    backOnClick = {
                        goBack(
                            scope = scope,
                            stepState = initialStep,
                            modalState = state,
                            step = step.prev,
                        )
                    },
                    cancelStay = {
                        handleCancelStay(
                            weeks = weeks,
                            saveSegments = saveSegments,
                            modalState = state,
                            loadingState = loadingState,
                            stayID = it,
                        )
                    },
                    saveSelection = { stayID, synced ->
                        handleSaveFromSelectDates(
                            weeks = weeks,
                            saveSegments = saveSegments,
                            modalState = state,
                            loadingState = loadingState,
                            stayID = stayID,
                            stepState = initialStep,
                            selection = synced,
                        )
                    },
                )
                is FlexBookingQuickEditModalStep.SelectOverlappingStayPreference -> step.state.SheetContent(
                    scaffoldScope = this,
                    paddingValues = paddingValues,
                    backOnClick = {
                        goBack(
                            scope = scope,
                            stepState = initialStep,
                            modalState = state,
                            step = step.prev,
                        )
                    },
                )
                is FlexBookingQuickEditModalStep.Error -> ErrorStep(
                    closeOnClick = {
                        goBack(
                            scope = scope,
                            stepState = initialStep,
                            modalState = state,
                        )
                    }
                )
            }
        }
    )
}

/**
 * Returns null when the stay has no stayID; otherwise builds a context that marks that stay as the
 * one being edited, alongside the home, weeks and config.
 */
private fun contextForStay(
    home: Home,
    weeks: List<Week>,
    availabilityConf: BookingAvailabilityConf,
    stay: StaySegment
): FlexHomeBookingContext? {
    val stayID = stay.stayID ?: return null
    return FlexHomeBookingContext(
        home = home,
        weeks = weeks,
        availabilityConfig = availabilityConf,
        editingStayID = stayID,
    )
}


/**
 * With a target step, back is a plain state swap. Without one, the sheet is hidden in a coroutine
 * because hide() suspends. SelectStay and Error never pass a step, and a SelectDates opened
 * directly for a single stay has prev null, so back closes the sheet in those cases.
 */
private fun goBack(
    scope: CoroutineScope,
    stepState: MutableState<FlexBookingQuickEditModalStep>,
    modalState: EMModalState,
    step: FlexBookingQuickEditModalStep? = null
) {
    if (step != null) {
        stepState.value = step
        return
    }

    scope.launch {
        modalState.hide()
    }
}

/**
 * Moves from the stay picker to date selection for the tapped stay. Any Throwable, including the
 * missing-context one thrown below, turns into the Error step instead of escaping the click
 * handler.
 */
private fun handleStayOnClick(
    stepState: MutableState<FlexBookingQuickEditModalStep>,
    home: Home,
    weeks: List<Week>,
    availabilityConf: BookingAvailabilityConf,
    stay: StaySegment,
) {
    try {
        // This is read before the assignment below, so prev points at the picker and back returns
        // to it.
        val currentStepState = stepState.value
        val context = contextForStay(home, weeks, availabilityConf, stay) ?: throw Error("Context not found")
        stepState.value = FlexBookingQuickEditModalStep.SelectDates(
            prev = currentStepState,
            state = SelectDatesStepState(
                context = context,
                initialSelection = CheckInCheckOutSelection(stay.checkIn, stay.checkOut),
            )
        )
    } catch (e: Throwable) {
        stepState.value = FlexBookingQuickEditModalStep.Error(e)
    }
}

/**
 * An empty week list yields no stays, so this preview always renders the Error step.
 */
@Composable
fun FlexBookingQuickEditModal_Preview() {
    val weeks = mutableListOf<Week>()

    EmberTheme {
        FlexBookingQuickEditModal(
            weeks = weeks,
            home = createMockHome(),
            availabilityConfig = createMockBookingAvailabilityConf(),
        )
    }
}

/**
 * Applies the new dates to the nights, then either asks the user to resolve overlaps or saves
 * right away and closes. Exceptions propagate to the caller after finally clears loading.
 */
private suspend fun handleSaveFromSelectDates(
    weeks: List<Week>,
    saveSegments: (suspend (List<Segment>) -> Unit)?,
    modalState: EMModalState,
    loadingState: MutableState<Boolean>,
    stepState: MutableState<FlexBookingQuickEditModalStep>,
    stayID: String,
    selection: CheckInCheckOutSelection,
) {
    loadingState.value = true
    try {
        // Check if user will be affected by overlapping stays
        val (checkIn, checkOut) = selection.checkIn to selection.checkOut
        // Both ends must be chosen. A half-selection throws here, inside the try, so loading is
        // still reset.
        if (checkIn == null || checkOut == null) {
            throw Error("Invalid selection")
        }
        // This is an inclusive range from check-in to check-out, used only to test which stays
        // touch the new dates.
        val stay = LocalDateSpan(checkIn..checkOut)
        // The overlap check runs on nights that already carry the edited dates, so it sees the
        // calendar as it would be saved.
        val nights = weeks.nights.update(
            stayID = stayID,
            checkIn = checkIn,
            checkOut = checkOut
        )
        // Example: if the new dates reach into a neighbouring stay, two stays overlap the span and
        // the preference step opens; with one or none, the edit is saved directly.
        val overlappingStays = nights.splitIntoStays().filter {
            it.overlaps(stay)
        }

        if (overlappingStays.count() > 1) {
            stepState.value = FlexBookingQuickEditModalStep.SelectOverlappingStayPreference(
                prev = stepState.value,
                state = OverlappingStaysStepState(
                    overlappingStays = overlappingStays,
                    stay = StaySegment(
                        checkIn = checkIn,
                        checkOut = checkOut,
                        stayID = stayID,
                    ),
                )
            )
            // It returns without saving or hiding; finally still clears loading so the next step
            // is interactive.
            return
        }

        // A null callback throws. The let returns Unit when save and hide run, so the elvis branch
        // fires only when saveSegments is null.
        saveSegments?.let { save ->
            save(
                nights.splitIntoSegments()
            )
            // The sheet hides only after save returns; if save throws, the sheet stays open on the
            // current step.
            modalState.hide()
        } ?: throw Error("Invalid fn")
    } finally {
        loadingState.value = false
    }
}

/**
 * Saves the stays chosen on the overlap step. Their per-stay cleaning choices, keyed by stayID,
 * are passed into segment splitting, which the other two handlers do not do.
 */
private suspend fun handleSaveFromOverlapping(
    weeks: List<Week>,
    saveSegments: (suspend (List<Segment>) -> Unit)?,
    modalState: EMModalState,
    loadingState: MutableState<Boolean>,
    stays: List<StaySegment>,
) {
    loadingState.value = true
    try {
        val stayIDToCleaningSetting = stays.cleaningOptionsByStayID
        val nights = weeks.nights
        // The nights are rebuilt from the original weeks, not from the nights computed in
        // handleSaveFromSelectDates, so the chosen stays alone define the result.
        val updatedNights = nights.update(stays)
        val segments = updatedNights.splitIntoSegments(
            cleaningOptions = stayIDToCleaningSetting
        )
        saveSegments?.let { save ->
            save(segments)
            modalState.hide()
        } ?: throw Error("Invalid fn")
    } finally {
        loadingState.value = false
    }
}

/**
 * Cancels one stay by freeing its nights, then saves and closes the sheet the same way the other
 * handlers do.
 */
private suspend fun handleCancelStay(
    weeks: List<Week>,
    saveSegments: (suspend (List<Segment>) -> Unit)?,
    modalState: EMModalState,
    loadingState: MutableState<Boolean>,
    stayID: String,
) {
    loadingState.value = true
    try {
        // Nights of the cancelled stay go back to rent and lose their stay
        val nights = weeks.nights
            .map {
                // Only nights tagged with this stayID change; an unknown stayID leaves every night
                // unchanged, and the unchanged layout is still saved.
                if (it.stayID == stayID) {
                    it.copy(setting = Setting.RENT, stayID = null)
                } else it
            }

        // No cleaning options are passed here, unlike the overlap save.
        val segments = nights.splitIntoSegments()

        saveSegments?.let { save ->
            save(segments)
            modalState.hide()
        } ?: throw Error("saveSegments is null")
    } finally {
        loadingState.value = false
    }
}
