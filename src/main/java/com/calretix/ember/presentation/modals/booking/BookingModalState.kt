/*
 * Runs a booking modal as a small state machine in which `currentStep` holds the step on screen
 * and each step's callbacks replace it with the next one. The first step is the date picker for
 * the stay being edited, or for the only home when there is exactly one, and otherwise the home
 * picker. After that the flow goes from home selection to dates, then to confirmation, which calls
 * `createStay` or `updateStay`, and ends on an overview. Each home gets a per-home booking context
 * from `Data.contextForHome`, and a null context either falls through to another start step or
 * shows `StepError`.
 */
package com.calretix.ember.presentation.modals.booking

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.RestrictionsConf
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.booking.managed_home.ManagedHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.modals.booking.components.BookingModalStep
import com.calretix.ember.presentation.modals.booking.components.StepError
import com.calretix.ember.presentation.modals.booking.steps.ConfirmStep
import com.calretix.ember.presentation.modals.booking.steps.OverviewStep
import com.calretix.ember.presentation.modals.booking.steps.OverviewStepVariant
import com.calretix.ember.presentation.modals.booking.steps.SelectDatesStep
import com.calretix.ember.presentation.modals.booking.steps.SelectHomeStep

import java.time.LocalDate

/**
 * `createStay` and `updateStay` are optional here, but the confirm step throws if the one it needs
 * is absent. `closeOnClick` is passed unchanged to every step as its close, cancel or done action.
 */
class BookingModalState(
    val modalState: EMModalState,
    private val data: Data,
    private val notificationPresenter: EMNotificationPresenter? = null,
    private val closeOnClick: (() -> Unit)? = null,
    internal val createStay:(
        suspend (homeID: Int, checkIn: LocalDate, checkOut: LocalDate, cleaningOptionType: CleaningOption.Type, isLiability: Boolean?) -> Stay
    )? = null,
    internal val updateStay: (
        suspend (stayId: String, checkIn: LocalDate, checkOut: LocalDate, cleaningOptionType: CleaningOption.Type?, isLiability: Boolean?) -> Stay?
    )? = null
) {
    /**
     * Immutable snapshot that all steps read, so later changes to the source lists are not seen by
     * this modal.
     */
    data class Data(
        val userID: String,
        val homes: List<Home>,
        val stays: List<Stay>,
        val weeks: List<Week>,
        val availabilityConfHomeIDMap: Map<Int, BookingAvailabilityConf> = mapOf(),
        val restrictionConf: RestrictionsConf,
        val validationConf: ValidationConf,
        val editingStay: Stay? = null
    ) {
        /**
         * Returns null if the home is missing, if `userID` is not among the home's users, if the
         * home has no availability conf, or if its type is neither LIMITED nor MANAGED.
         */
        fun contextForHome(homeID: Int): CalendarBasedBookingContext? {
            val home = homes.firstOrNull { it.id == homeID } ?: return null
            val user = home.users.firstOrNull { it.id == userID } ?: return null

            val conf = availabilityConfHomeIDMap[homeID] ?: return null

            return when (home.homeType) {
                HomeType.LIMITED -> {
                    // Only this home's stays and weeks go into the context, so availability checks
                    // never see other homes' bookings.
                    val stays = stays.filter { it.homeID == homeID }
                    val weeks = weeks.filter { it.id.homeID == homeID }
                    LimitedHomeBookingContext(
                        user = user,
                        home = home,
                        stays = stays,
                        weeks = weeks,
                        editingStay = editingStay,
                        restrictionsConfig = restrictionConf,
                        availabilityConfig = conf,
                        validationConfig = validationConf
                    )
                }
                // Managed contexts get no weeks, restrictions or validation config, only the stays
                // filtered to this home.
                HomeType.MANAGED -> {
                    val stays = stays.filter { it.homeID == homeID }
                    ManagedHomeBookingContext(
                        home = home,
                        user = user,
                        stays = stays,
                        editingStay = editingStay,
                        availabilityConfig = conf
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Decides the opening step once, when `currentStep` is initialised at construction.
     */
    private fun getStepFromData(): BookingModalStep {
        val canEditStay = data.editingStay != null
        if (canEditStay) {
            data.editingStay?.let { editingStay ->
                val selectedHome = data.homes.firstOrNull {
                    it.id == editingStay.homeID
                }
                // If the edited stay's home is missing or has no context, the code falls through
                // to the single-home and picker rules instead of failing.
                val context = data.contextForHome(editingStay.homeID)

                if (selectedHome != null && context != null) {
                    return getSelectDatesStep(home = selectedHome, context = context)
                }
            }
        }

        // 2. Get Next Step By Data
        val hasSingleHomeId = data.homes.size == 1
        // With exactly one home the picker is skipped; if that home has no context, the home
        // picker is still shown.
        if (hasSingleHomeId) {
            val home = data.homes.firstOrNull()
            if (home != null) {
                val context = data.contextForHome(home.id)
                if (context != null) {
                    return getSelectDatesStep(
                        home = home,
                        context = context
                    )
                }
            }
        }

        // 3. Get Default Step By Data
        return getSelectHomeStep()
    }

    /**
     * Compose state, so replacing the step from any callback recomposes the modal.
     */
    var currentStep: BookingModalStep by mutableStateOf(getStepFromData())
    private fun getSelectHomeStep(): BookingModalStep {
        return SelectHomeStep(
            homes = data.homes,
            availabilityConfHomeIDMap = data.availabilityConfHomeIDMap,
            homeOnClick = {
                val context = data.contextForHome(homeID = it.id)
                currentStep = if (context != null) {
                    getSelectDatesStep(
                        home = it,
                        context = context
                    )
                } else {
                    StepError()
                }
            },
            closeOnClick = closeOnClick
        )
    }

    private fun getSelectDatesStep(
        home: Home,
        context: CalendarBasedBookingContext,
        checkIn: LocalDate? = null,
        checkOut: LocalDate? = null
    ): BookingModalStep {
        // Explicit dates take priority over the edited stay's dates. Going back from confirm
        // passes the dates just picked, so they reappear instead of the stay's original ones. On a
        // fresh create with no arguments, both values are null.
        val selectedCheckIn = checkIn ?: context.editingStay?.checkIn
        val selectedCheckOut = checkOut ?: context.editingStay?.checkOut
        // `nextOnClick` receives a (check-in, check-out) pair and carries it, with the same home
        // and context, into the confirm step.
        return SelectDatesStep(
            initialCheckIn = selectedCheckIn,
            initialCheckOut = selectedCheckOut,
            context = context,
            showNotification = {
                notificationPresenter?.show(it)
            },
            nextOnClick = {
                currentStep = getConfirmStep(
                    home = home,
                    context = context,
                    checkIn = it.first,
                    checkOut = it.second
                )
            },
            closeOnClick = closeOnClick
        )
    }

    private fun getConfirmStep(
        home: Home,
        context: CalendarBasedBookingContext,
        checkIn: LocalDate,
        checkOut: LocalDate
    ): BookingModalStep {
        // The back action rebuilds the date step with the confirmed dates, so no selection is
        // lost. The confirm action picks create or update depending on whether the context has an
        // editing stay.
        return ConfirmStep(
            home = home,
            context = context,
            checkIn = checkIn,
            checkOut = checkOut,
            showNotification = {
                notificationPresenter?.show(it)
            },
            backOnClick = {
                currentStep = getSelectDatesStep(
                    home = home,
                    context = context,
                    checkIn = checkIn,
                    checkOut = checkOut
                )
            },
            cancelOnClick = closeOnClick,
            confirmBooking = {cleaningOption: CleaningOption.Type, isLiability: Boolean ->
                when (val editingStay = context.editingStay) {
                    // No stay is being edited, so a new stay is created for this home with the
                    // chosen cleaning option and liability flag.
                    null -> {
                        // `Error` is not an `Exception`, so a caller catching only `Exception`
                        // will not handle a missing create function.
                        val createFn = createStay ?: throw Error("Invalid create fn")
                        val stay = createFn(home.id, checkIn, checkOut, cleaningOption, isLiability)
                        currentStep = getOverviewStep(
                            home = home,
                            context = context,
                            stay = stay
                        )
                    }
                    else -> {
                        val updateFn = updateStay ?: throw Error("Invalid update fn")
                        // A null result from the update function is treated the same way as a
                        // missing function and throws the same error.
                        val stay =updateFn(editingStay.id, checkIn, checkOut, cleaningOption, isLiability) ?: throw Error("Invalid update fn")
                        currentStep = getOverviewStep(
                            home = home,
                            context = context,
                            stay = stay
                        )
                    }
                }
            }
        )
    }

    /**
     * Chooses the UPDATE variant exactly when the context carries an editing stay, so the overview
     * matches the action just performed.
     */
    internal fun getOverviewStep(
        home: Home,
        context: CalendarBasedBookingContext,
        stay: Stay
    ): BookingModalStep {
        // `doneOnClick` reuses `closeOnClick`, so finishing the overview closes the modal rather
        // than returning to an earlier step.
        return OverviewStep(
            variant = if (context.editingStay == null) OverviewStepVariant.CREATE else OverviewStepVariant.UPDATE,
            stay = stay,
            home = home,
            hasRestrictions = context.hasRestrictions,
            doneOnClick = closeOnClick
        )
    }
}
