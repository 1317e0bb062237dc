package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.common.formatManagedStayNightsText
import com.calretix.ember.common.formatPlannedStayNightsText
import com.calretix.ember.common.overlaps
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.data.models.home.CleaningOption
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

import java.time.LocalDate
import java.time.ZonedDateTime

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

@Composable
fun ConfirmStepHeader(loading: Boolean, backOnClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 20.dp)
    ) {
        // Clipping comes before clickable so the press feedback keeps the rounded corners. Going
        // back is disabled while loading.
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
    // Check-in and check-out are pinned to the home's own times of day and time zone. The
    // check-out value decides whether pet and cleaning preferences can still change.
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
        // Every night returned here is marked as penalised before being split into past and future
        // groups.
        val penaltyNights = calculatePenaltyNights(checkIn, checkOut).map {
            PenaltyNight(
                date = it,
                penaltyApplied = true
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
                        // Only the first overlapping peak context is used. If the count is
                        // positive but no context overlaps, peakSeason is still null.
                        peakSeasonContexts.firstOrNull {
                            overlaps(range, it)
                        }?.let { ctx ->
                            PeakSeason(
                                id = ctx.id,
                                numPeakStays = numPeakStays
                            )
                        }
                    } else {
                        null
                    }
                }
            },
            status = Status.BOOKED,
            futurePenaltyNights = futurePenaltyNights,
            setupFuturePenaltyNights = futurePenaltyNightsOnClick,
            pastPenaltyNights = pastPenaltyNights,
            setupPastPenaltyNights = pastPenaltyNightsOnClick
        )

        val checkInCheckOutSpan = LocalDateSpan(checkIn..checkOut)
        // Only the first overlapping availability entry is checked. If none overlaps, the result
        // defaults to true, so the warning checks still run.
        val checkPeakAvailability = peakSeasonAvailability.firstOrNull {
            checkInCheckOutSpan.overlaps(it)
        }?.let { availability ->
            availability.spans.any { !it.isBooked() }
        } ?: true
        // When every span of the overlapping availability is booked, this item ends here, after
        // the stay details are shown but before the bonus-night warning.
        if (!checkPeakAvailability) {
            //  Don't show this warning if stay can't actually be booked
            return@item
        }

        val overlappingCtx = peakSeasonContexts.firstOrNull {
            checkInCheckOutSpan.overlaps(it)
        }

        /**
         * Check if user selected "bonus nights" of a peak season that they're not planning to
         * reserve, and doing so will prevent them from booking another peak week if they cancel.
         */
        val checkInBonusNights = overlappingCtx?.spans
            ?.firstOrNull {
                // A peak span that ends on the check-in date only touches the stay, so it is
                // skipped. Only a span holding check-in and running past it can leave unclaimed
                // nights before the stay.
                checkIn in it && it.end != checkIn
            }?.let {
                // Set difference
                it.toSet() - checkInCheckOutSpan
            }

        val checkOutBonusNights = overlappingCtx?.spans
            ?.firstOrNull {
                // A peak span that starts on the check-out date only touches the stay, so it is
                // skipped. Only a span holding check-out and starting before it can leave
                // unclaimed nights after it.
                checkOut in it && checkOut != it.start
            }?.let {
                // Set difference
                it.toSet() - checkInCheckOutSpan
            }

        // A null on either side means no matching span or no overlapping peak season, and counts
        // as having no bonus nights.
        val showBonusNightsWarning = (checkInBonusNights?.isNotEmpty() ?: false) || (checkOutBonusNights?.isNotEmpty() ?: false)
        //  We have bonus nights!
        if (showBonusNightsWarning) {
            PeakSeasonBonusNightWarning(modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp)
            )
        }
    }

    if (home.petsAllowed) {
        item {
            val modifier = Modifier
                .padding(horizontal = 24.dp)
            PetFriendlyCheckBoxSection(
                modifier = modifier,
                petPolicyDetails = home.petPolicyDetails,
                canChangePref = canChangeCleaningPref(checkOutCal),
                petFriendlySelected = bringingPets,
                onClick = { isSelected ->
                    bringingPetsChanged(isSelected)
                    if (isSelected) {
                        //  Selecting pet friendly should automatically add pet friendly cleaning as well
                        home.cleaningOptions.firstOrNull { option ->
                            option.type == CleaningOption.Type.PRO_CLEAN
                        }?.let {
                            // Selecting pets picks PRO_CLEAN from all of the home's cleaning
                            // options, not only the available ones. If the home has none of that
                            // type, the cleaning choice stays as it was. Clearing the box never
                            // changes the cleaning choice.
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
        CleaningOptionSelectorSection(
            modifier = modifier,
            canChangePref = canChangeCleaningPref(checkOutCal) && !bringingPets,
            isPetFriendly = bringingPets,
            checkOutCalendar = checkOutCal,
            availableOptions = availableCleaningOptions(),
            selectedCleaningType = cleaningOption.type,
            onOptionChanged = { type ->
                availableCleaningOptions().firstOrNull { option ->
                    option.type == type
                }?.let { option ->
                    cleaningOptionChanged(option)
                }
            }
        )
    }

    item {
        Spacer(modifier = Modifier.height(120.dp))
    }
}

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
        // Only restricted contexts count bonus nights. A last-minute stay always counts zero of
        // them; unrestricted contexts show only the night count.
        val nightsText: String = if (context.hasRestrictions) {
            val bonusNights = with(context) {
                if (!isLastMinuteStay(checkOut)) {
                    numStaysForRange(checkIn..checkOut)
                } else {
                    0
                }
            }

            String.formatPlannedStayNightsText(
                nights = nights,
                bonusNights = bonusNights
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
 * Built once at file level, so every warning shares the same styled text instead of rebuilding it
 * on each recomposition.
 */
private val PEAK_SEASON_BONUS_NIGHT_WARNING = buildAnnotatedString {
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("Note: ")
    }
    append("You left a few nights unclaimed. If another owner books them, you won’t be able to book a different peak week should you cancel this stay.")
}

@Composable
private fun PeakSeasonBonusNightWarning(modifier: Modifier = Modifier) {
    Text(
        text = PEAK_SEASON_BONUS_NIGHT_WARNING,
        modifier = modifier
            .background(warn100)
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp)),
        style = typography.body1.copy(
            color = warn200,
            textAlign = TextAlign.Center
        )
    )
}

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
