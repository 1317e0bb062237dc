/*
 * Builds the last interactive screen of the booking modal, where the user reviews the chosen
 * dates, sets the pets flag and picks a cleaning option before booking or updating a stay.
 * ConfirmStep keeps three values as Compose state: the loading flag, the pets flag and the chosen
 * cleaning option. It passes them into ConfirmStepContent, which emits LazyColumn items through
 * LazyListScope and reports changes back through callbacks. The bottom bar launches
 * createOrUpdateStay in a composition-scoped coroutine. That function calls the injected
 * confirmBooking with the current cleaning type and pets flag and reports failures through
 * showNotification. Create versus update wording depends only on whether the context carries an
 * editing stay.
 */
package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.presentation.modals.booking.components.PreviewStepScaffold
import java.time.LocalDate
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.SecondaryModalBottomBarButton
import com.calretix.ember.presentation.modals.booking.components.BookingModalStep
import com.calretix.ember.presentation.modals.booking.components.BookingModalStepWithBottomBar
import com.calretix.ember.presentation.modals.booking.components.StepScaffold
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.calretix.ember.R
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.common.formatManagedStayNightsText
import com.calretix.ember.common.formatPlannedStayNightsText
import com.calretix.ember.common.overlaps
import com.calretix.ember.data.models.home.atTimeOfDay
import com.calretix.ember.data.models.stay.Holiday
import com.calretix.ember.data.models.stay.PeakSeason
import com.calretix.ember.data.models.stay.PenaltyNight
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.getPastFuturePenalties
import com.calretix.ember.extensions.time.daysBetween
import com.calretix.ember.presentation.components.stay.StayCheckInCheckOutDetails
import com.calretix.ember.presentation.modals.booking.components.CleaningOptionSelectorSection
import com.calretix.ember.presentation.modals.booking.components.PetFriendlyCheckBoxSection
import com.calretix.ember.presentation.modals.booking.components.canChangeCleaningPref
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.warn100
import com.calretix.ember.presentation.ui.theme.warn200
import java.time.ZonedDateTime

/**
 * Preview-only setup: a home with two cleaning options, a pet policy with one very long line, and
 * a 10-night stay starting today.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    val cleaningOptions = listOf(
        CleaningOption(100f, CleaningOption.Type.PRO_CLEAN),
        CleaningOption(200f, CleaningOption.Type.SELF_CLEAN),
    )

    val users = listOf(
        HomeUser("user-1", "group-1", "Fake", "User"),
    )

    val home = createMockHome(
        1,
        ownership = listOf(createMockOwnership("group-1", listOf(1))),
        cleaningOptions = cleaningOptions,
        users = users,
        petPolicyDetails = listOf("First policy detail", "Second really really really really really really really really really long message that should hopefully overflow")
    )

    val checkIn = LocalDate.now()
    val checkOut = checkIn.plusDays(10)

    val conf = LimitedHomeBookingContext(
        user = users.first(),
        restrictionsConfig = createMockRestrictionsConf(),
        availabilityConfig = createMockBookingAvailabilityConf(),
        validationConfig = ValidationConf(),
        home = home,
    )

    // Suspends for two seconds so the primary button's loading state stays visible in the preview.
    val verifyFlow: suspend (CleaningOption.Type, Boolean) -> Unit = { _, _ ->
        delay(2000)
    }

    PreviewStepScaffold(
        ConfirmStep(
            context = conf,
            home = home,
            checkIn = checkIn,
            checkOut = checkOut,
            confirmBooking = verifyFlow,
        )
    )
}

/**
 * The step is an object that owns its state across recompositions, so the same instance must be
 * kept while the step is shown; a new instance resets the pets flag and cleaning choice to their
 * defaults. A null callback turns its click into a no-op. The exception is confirmBooking: if it
 * is null, createOrUpdateStay fails and shows the error notification.
 */
internal class ConfirmStep(
    val context: CalendarBasedBookingContext,
    val home: Home,
    val checkIn: LocalDate,
    val checkOut: LocalDate,
    private val pastPenaltyNightsOnClick: (() -> Unit)? = null,
    private val futurePenaltyNightsOnClick: (() -> Unit)? = null,
    private val showNotification: ((EMNotificationData) -> Unit)? = null,
    private val backOnClick: (() -> Unit)? = null,
    private val cancelOnClick: (() -> Unit)? = null,
    private val confirmBooking: (suspend (CleaningOption.Type, Boolean) -> Unit)? = null,
) : BookingModalStep, BookingModalStepWithBottomBar {
    /**
     * Fixed at construction: an editing stay selects UPDATE, otherwise CREATE. The variant
     * supplies the confirm button label and the failure title and body.
     */
    private val variant = context.let {
        when (it.editingStay) {
            null -> ConfirmStepVariant.CREATE
            else -> ConfirmStepVariant.UPDATE
        }
    }

    /**
     * True while createOrUpdateStay runs. It disables Cancel and the back link and puts the
     * primary button into its loading state.
     */
    private var loading by mutableStateOf(false)

    /**
     * Starts from the edited stay's pets flag, or false for a new booking.
     */
    private var bringingPets by mutableStateOf(context.editingStay?.petsIncluded ?: false)

    // Keep the edited stay's option if the home still offers it, otherwise default to the most expensive one
    private var cleaningOption by mutableStateOf(context.let {
        // If the home has no cleaning options at all, the result is a PRO_CLEAN option with fee
        // -1. Example: editing a stay booked with SELF_CLEAN on a home offering PRO_CLEAN at 100
        // and SELF_CLEAN at 200 keeps SELF_CLEAN. A new booking on that home also gets SELF_CLEAN,
        // because 200 is the highest fee.
        it.editingStay?.let { editingStay ->
            home.cleaningOptions.find { option -> option.type == editingStay.cleaningOption.type }
        } ?: home.cleaningOptions.maxByOrNull { option -> option.fee } ?: home.cleaningOptions.firstOrNull() ?: CleaningOption(-1f, CleaningOption.Type.PRO_CLEAN)
    })

    /**
     * Sets loading, awaits confirmBooking, then clears loading on every path. Cancellation, for
     * example when the bottom bar's scope is cancelled, is rethrown without a notification so the
     * coroutine ends normally. Any other throwable, including a missing confirm function, becomes
     * an ERROR notification using the variant's texts.
     */
    private suspend fun createOrUpdateStay() {
        loading = true

        try {
            val confirm = confirmBooking ?: throw Error("Invalid confirm fn")

            confirm(cleaningOption.type, bringingPets)

            loading = false
        } catch (error: Throwable) {
            if (error is CancellationException) {
                loading = false
                throw error
            }
            showNotification?.invoke(
                EMNotificationData(
                    title = variant.failureTitle,
                    body = variant.failureBody,
                    type = EMNotificationData.Type.ERROR,
                    error = error
                )
            )

            loading = false
        }
    }

    /**
     * Header and body read loading, bringingPets and cleaningOption directly. Compose therefore
     * recomposes them whenever createOrUpdateStay or the change callbacks write those states.
     */
    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        StepScaffold(
            header = {
                ConfirmStepHeader(
                    loading = loading,
                    backOnClick = { backOnClick?.invoke() }
                )
            },
            contentPadding = contentPadding,
            bodyVerticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Selections flow back through these lambdas into the step's own state;
            // ConfirmStepContent holds no state itself.
            ConfirmStepContent(
                context = context,
                checkIn = checkIn,
                checkOut = checkOut,
                bringingPets = bringingPets,
                bringingPetsChanged = {
                    bringingPets = it
                },
                cleaningOption = cleaningOption,
                cleaningOptionChanged = {
                    cleaningOption = it
                },
                pastPenaltyNightsOnClick = { pastPenaltyNightsOnClick?.invoke() },
                futurePenaltyNightsOnClick = { futurePenaltyNightsOnClick?.invoke() }
            )
        }
    }

    @Composable
    override fun StepBottomBar() {
        ModalBottomBarRow(modifier = Modifier.fillMaxWidth()) {
            // The scope is tied to the bottom bar's composition. Leaving it cancels a running
            // confirm, which createOrUpdateStay handles through CancellationException.
            val coroutineScope = rememberCoroutineScope()

            SecondaryModalBottomBarButton(
                text = "Cancel",
                modifier = Modifier.weight(1f),
                enabled = !loading,
                onClick = { cancelOnClick?.invoke() }
            )

            PrimaryModalBottomBarButton(
                text = variant.confirmButtonLabel,
                modifier = Modifier.weight(1f),
                loading = loading,
                onClick = {
                    coroutineScope.launch {
                        createOrUpdateStay()
                    }
                }
            )
        }
    }
}

private const val CANCEL_BTN = "Cancel"
private const val UPDATE_CONFIRM_BTN = "Update stay"
private const val CREATE_CONFIRM_BTN = "Book stay"
private const val CREATE_FAILED_TITLE = "Unable to book"
private const val CREATE_FAILED_BODY =
    "There was an issue while trying to book your stay, please try again."
private const val UPDATE_FAILED_TITLE = "Unable to update booking"
private const val UPDATE_FAILED_BODY =
    "There was an issue while trying to update your stay, please try again."
private const val BACK_TO_CALENDAR_LABEL = "Back to calendar"

/**
 * Back link to the calendar. The whole row is the click target, and it ignores taps while loading
 * so the user cannot leave during a pending confirm.
 */
@Composable
fun ConfirmStepHeader(loading: Boolean, backOnClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 20.dp)
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .align(Alignment.CenterStart)
                .clickable(enabled = !loading, onClick = backOnClick),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.ic_arrow_left),
                contentDescription = "Back arrow",
                tint = grey500,
            )
            Text(
                text = BACK_TO_CALENDAR_LABEL,
                style = typography.body2.copy(
                    color = grey500
                )
            )
        }
    }
}

/**
 * Runs inside a LazyListScope with the context as receiver, so calls such as
 * calculatePenaltyNights, holidaysInRange and availableCleaningOptions resolve on the booking
 * context. Items are emitted in order: title, stay details, the optional pet section, the cleaning
 * selector, then a trailing spacer.
 */
fun LazyListScope.ConfirmStepContent(
    context: CalendarBasedBookingContext,
    checkIn: LocalDate,
    checkOut: LocalDate,
    bringingPets: Boolean,
    bringingPetsChanged: (Boolean) -> Unit,
    cleaningOption: CleaningOption,
    cleaningOptionChanged: (CleaningOption) -> Unit,
    pastPenaltyNightsOnClick: () -> Unit,
    futurePenaltyNightsOnClick: () -> Unit,
) = with(context) {
    // Dates become zoned times at the home's check-in and check-out time of day, in the home's own
    // time zone. The checkout time also decides, through canChangeCleaningPref, whether pets and
    // cleaning can still be changed.
    val checkInCal = ZonedDateTime.of(
        checkIn.atTimeOfDay(home.checkInTimeOfDay),
        home.timeZoneId
    )
    val checkOutCal = ZonedDateTime.of(
        checkOut.atTimeOfDay(home.checkOutTimeOfDay),
        home.timeZoneId
    )

    item {
        val modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 32.dp, bottom = 8.dp)
        TitleSection(
            modifier = modifier,
            context = context,
            checkIn = checkIn,
            checkOut = checkOut
        )
    }

    item {
        // Every computed penalty night is marked as counting. getPastFuturePenalties then splits
        // the list into the two lists the details row shows.
        val penaltyNights = calculatePenaltyNights(checkIn, checkOut).map {
            PenaltyNight(
                date = it,
                counts = true
            )
        }
        val (pastPenaltyNights, futurePenaltyNights) = penaltyNights.getPastFuturePenalties()

        StayCheckInCheckOutDetails(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            checkIn = checkInCal,
            checkOut = checkOutCal,
            holidays = holidaysInRange(checkIn, checkOut).map { holiday ->
                Holiday(holiday.name)
            },
            peakSeason = (checkIn..checkOut).let { range ->
                numPeakStaysForRange(range).let { numPeakStays ->
                    if (numPeakStays > 0) {
                        // The peak season shown is the first peak season context overlapping the
                        // check-in..check-out range, paired with the count from
                        // numPeakStaysForRange. A zero count shows no peak season even when a
                        // context overlaps.
                        peakSeasonContexts.firstOrNull {
                            range.overlaps(it)
                        }?.let { ctx ->
                            PeakSeason(
                                id = ctx.id,
                                peakStayCount = numPeakStays
                            )
                        }
                    } else {
                        null
                    }
                }
            },
            stayStatus = Status.BOOKED,
            futurePenaltyNights = futurePenaltyNights,
            futurePenaltyNightsOnClick = futurePenaltyNightsOnClick,
            pastPenaltyNights = pastPenaltyNights,
            pastPenaltyNightsOnClick = pastPenaltyNightsOnClick
        )

        // Span of the stay itself, used both for the availability check and for the bonus-night
        // set differences below.
        val checkInCheckOutSpan = LocalDateSpan(checkIn..checkOut)
        // The stay counts as bookable if any span of the first overlapping peak availability is
        // not booked, or if no peak availability overlaps at all.
        val checkPeakAvailability = peakSeasonAvailability.firstOrNull {
            checkInCheckOutSpan.overlaps(it)
        }?.let { availability ->
            availability.spans.any { !it.isBooked }
        } ?: true
        if (!checkPeakAvailability) {
            //  Don't show this warning if stay can't actually be booked
            return@item
        }

        // Peak season context overlapping the stay; its spans are the blocks the bonus nights are
        // measured against.
        val overlappingCtx = peakSeasonContexts.firstOrNull {
            checkInCheckOutSpan.overlaps(it)
        }

        /**
         * Check if user selected "bonus nights" of a peak season that they're not planning to
         * reserve, and doing so will prevent them from booking another peak week if they cancel.
         */
        val checkInBonusNights = overlappingCtx?.spans
            ?.firstOrNull {
                // Picks the span containing check-in, skipping a span that only ends on check-in.
                // Its dates outside the stay are the nights left before check-in. Example: a span
                // starting on the 10th and running to the 17th, with check-in on the 12th and
                // check-out on the 20th, leaves the 10th and 11th.
                checkIn in it && it.end != checkIn
            }?.let {
                // Set difference
                it.toSet() - checkInCheckOutSpan
            }

        val checkOutBonusNights = overlappingCtx?.spans
            ?.firstOrNull {
                // Mirrors the check-in case: picks the span containing check-out, skipping one
                // that only starts on check-out. A stay ending exactly where a span begins
                // therefore leaves nothing from that span.
                checkOut in it && checkOut != it.start
            }?.let {
                // Set difference
                it.toSet() - checkInCheckOutSpan
            }

        // The warning shows when either side leaves nights of a touched span outside the stay. A
        // null result, meaning no overlapping context or no matching span, counts as none.
        val showBonusNightsWarning = (checkInBonusNights?.isNotEmpty() ?: false) || (checkOutBonusNights?.isNotEmpty() ?: false)
        //  We have bonus nights!
        if (showBonusNightsWarning) {
            PeakSeasonBonusNightWarning(modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp)
            )
        }
    }

    // The pet section appears only for homes that allow pets. Its checkbox is locked once
    // canChangeCleaningPref returns false for the checkout time.
    if (home.petsAllowed) {
        item {
            val modifier = Modifier
                .padding(horizontal = 24.dp)
            PetFriendlyCheckBoxSection(
                modifier = modifier,
                notes = home.petPolicyDetails,
                enabled = canChangeCleaningPref(checkOutCal),
                value = bringingPets,
                onChange = { isSelected ->
                    bringingPetsChanged(isSelected)
                    if (isSelected) {
                        //  Selecting pet friendly should automatically add pet friendly cleaning as well
                        home.cleaningOptions.firstOrNull { option ->
                            option.type == CleaningOption.Type.PRO_CLEAN
                        }?.let {
                            // If the home offers no PRO_CLEAN option, the cleaning choice stays as
                            // it was. Unticking pets never changes the cleaning choice back.
                            cleaningOptionChanged(it)
                        }
                    }
                }
            )
        }
    }

    item {
        val modifier = Modifier
            .padding(horizontal = 24.dp)
        // The selector is locked while pets are included, which keeps the PRO_CLEAN choice the pet
        // checkbox set. A changed type is looked up in availableCleaningOptions, and a type not in
        // that list is ignored.
        CleaningOptionSelectorSection(
            modifier = modifier,
            enabled = canChangeCleaningPref(checkOutCal) && !bringingPets,
            bringingPets = bringingPets,
            checkOut = checkOutCal,
            options = availableCleaningOptions(),
            value = cleaningOption.type,
            onChange = { type ->
                availableCleaningOptions().firstOrNull { option ->
                    option.type == type
                }?.let { option ->
                    cleaningOptionChanged(option)
                }
            }
        )
    }

    item {
        // Adds 120dp of empty scroll space below the cleaning selector.
        Spacer(modifier = Modifier.height(120.dp))
    }
}

/**
 * Headline nights text above the home's formatted address. With restrictions, the text also
 * includes the stay count from numStaysForRange, which is forced to zero for last-minute stays.
 * Without restrictions, only the nights are shown.
 */
@Composable
private fun TitleSection(
    modifier: Modifier = Modifier,
    context: CalendarBasedBookingContext,
    checkIn: LocalDate,
    checkOut: LocalDate
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val nights = checkIn.daysBetween(checkOut)
        val nightsText: String = if (context.hasRestrictions) {
            val bonusNights = with(context) {
                if (!isLastMinuteStay(checkOut)) {
                    numStaysForRange(checkIn..checkOut)
                } else {
                    0
                }
            }

            String.formatPlannedStayNightsText(
                numNights = nights,
                numStays = bonusNights
            )
        } else {
            String.formatManagedStayNightsText(nights)
        }
        Text(
            text = nightsText,
            style = typography.h2.copy(
                color = primary500,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
        Text(
            text = context.home.formattedAddress,
            style = typography.body1.copy(
                color = grey500,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Built once when the file loads; only the leading "Note: " is bold.
 */
private val PEAK_SEASON_BONUS_NIGHT_WARNING = buildAnnotatedString {
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("Note: ")
    }
    append("You left a few nights unclaimed. If another owner books them, you won’t be able to book a different peak week should you cancel this stay.")
}

/**
 * Warning pill that ConfirmStepContent shows when the stay leaves peak bonus nights unclaimed.
 */
@Composable
private fun PeakSeasonBonusNightWarning(modifier: Modifier = Modifier) {
    Text(
        text = PEAK_SEASON_BONUS_NIGHT_WARNING,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(warn100)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = typography.body1.copy(
            color = warn200,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Preview of the back-link header on its own, outside a step scaffold.
 */
@Preview(showBackground = true)
@Composable
private fun ConfirmStep_Preview() {
    EmberTheme {
        ConfirmStepHeader(
            loading = false,
            backOnClick = {}
        )
    }
}
