/*
 * Companion getters and functions that build user-facing BookingValidationError values for each
 * booking rule, turning counts, dates and unavailable windows into titles and bodies. Getters
 * build a new instance on every read. Functions interpolate their arguments, format dates through
 * the format extension and pass count-dependent text through pluralize.
 */
package com.calretix.ember.data.models.booking.validator

import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.extensions.time.format
import java.time.LocalDate

/**
 * Leaves type at its OTHER default, as does every builder below that omits the type argument.
 */
val BookingValidationError.Companion.generic: BookingValidationError get() = BookingValidationError(title = "Oops, something went wrong", body = "Oops, looks like there's a problem with your selection")

val BookingValidationError.Companion.invalidCheckIn: BookingValidationError get() = BookingValidationError(BookingValidationError.Type.INVALID_CHECK_IN, "Invalid check in", "Please select a check in date sometime in the future.")

fun BookingValidationError.Companion.invalidCheckInAfter(date: LocalDate): BookingValidationError {
    // The date is rendered with the yyyy-MM-dd pattern, the same one invalidCheckInBefore,
    // invalidCheckOutBefore and invalidSelection use.
    return BookingValidationError(BookingValidationError.Type.INVALID_CHECK_IN, "Invalid check in", "Check in must be after ${date.format("yyyy-MM-dd")}")
}

fun BookingValidationError.Companion.invalidCheckInBefore(date: LocalDate): BookingValidationError {
    return BookingValidationError(BookingValidationError.Type.INVALID_CHECK_IN, "Invalid check in", "Check in must be before ${date.format("yyyy-MM-dd")}")
}

val BookingValidationError.Companion.invalidCheckOut: BookingValidationError get() = BookingValidationError(title = "Invalid Check Out", body = "Check out must be later than what you have selected.")

fun BookingValidationError.Companion.invalidCheckOutBefore(date: LocalDate): BookingValidationError {
    // Unlike the check-in errors, this one keeps type OTHER, so callers branching on
    // INVALID_CHECK_IN will not catch it.
    return BookingValidationError(title = "Invalid Check Out", body = "Check out must be before ${date.format("yyyy-MM-dd")}")
}

fun BookingValidationError.Companion.invalidSelection(start: LocalDate, end: LocalDate): BookingValidationError {
    return BookingValidationError(BookingValidationError.Type.INVALID_SELECTION, "Invalid date selection", "Your selection must be between ${start.format("yyyy-MM-dd")} and ${end.format("yyyy-MM-dd")}.")
}

fun BookingValidationError.Companion.unavailableWindow(window: UnavailableStayWindow): BookingValidationError {
    // Title, body and learnMore come straight from the window's message, with learnMore becoming
    // additionalDetails; only four window types get their own category, so BOOKED_SELF,
    // STAY_PROXIMITY and any other type map to OTHER.
    val title = window.message.title
    val body = window.message.body
    val learnMore = window.message.learnMore
    val validationType = when(window.type) {
        UnavailableStayWindow.Type.BOOKED_OTHER -> BookingValidationError.Type.BOOKED_BY_OTHER
        UnavailableStayWindow.Type.BOOKED_RENTAL -> BookingValidationError.Type.BOOKED_RENTAL
        UnavailableStayWindow.Type.FLEX_OTHER -> BookingValidationError.Type.FLEX_OTHER
        UnavailableStayWindow.Type.BLACKOUT -> BookingValidationError.Type.BLACKOUT
        else -> BookingValidationError.Type.OTHER
    }
    return BookingValidationError(validationType, title, body, learnMore)
}

/**
 * The %{s} marker is passed to pluralize together with the count it follows, here nightsOverLimit.
 */
fun BookingValidationError.Companion.nightAllowance(maxAnnualNights: Int, nightsOverLimit: Int): BookingValidationError {
    return BookingValidationError(
        title ="Exceeds night allowance",
        body = "This selection will exceed your $maxAnnualNights night allowance in a 12 month period by $nightsOverLimit night%{s}. Please modify your dates or select a stay further in the future.".pluralize(nightsOverLimit)
    )
}

/**
 * This overload is chosen by passing a LocalDate instead of an overage count; the date uses the
 * MMM d, yyyy pattern rather than yyyy-MM-dd.
 */
fun BookingValidationError.Companion.nightAllowance(maxAnnualNights: Int, nextAvailableDate: LocalDate): BookingValidationError {
    return BookingValidationError(
        title = "Night allowance limit",
        body = "This selection will exceed your $maxAnnualNights night allowance in a 12 month period. You will have nights available after ${nextAvailableDate.format("MMM d, yyyy")}."
    )
}

fun BookingValidationError.Companion.peakSeasonAllowance(releaseThreshold: Int): BookingValidationError {
    return BookingValidationError(
        title = "Peak stay limit",
        body = "You have already booked your peak stay(s) this peak season. Any unbooked peak nights will be available to book once they’re within $releaseThreshold days."
    )
}

/**
 * Pluralized on maxNightsBookable itself, the same number shown in the text.
 */
fun BookingValidationError.Companion.maxNightsBookable(maxNightsBookable: Int): BookingValidationError {
    return BookingValidationError(
        title = "Exceeds max stay length",
        body = "Your stay can be no longer than $maxNightsBookable consecutive night%{s}. Please select a shorter stay.".pluralize(maxNightsBookable)
    )
}

fun BookingValidationError.Companion.plannedStayLimit(stayCount: Int, staysAvailable: Int, nightsPerStay: Int): BookingValidationError {
    // Member calls bind tighter than +, so each sentence is pluralized with its own count before
    // joining; with 2 stays available at 7 nights each, the limit shown is 14 nights.
    val message = "Your selection requires $stayCount planned stay%{s} but you only have $staysAvailable available. "
        .pluralize(stayCount) +
    "Please shorten your stay to no more than ${staysAvailable * nightsPerStay} night%{s}.".pluralize(staysAvailable * nightsPerStay)

    return BookingValidationError(title = "Planned stay limit", body = message)
}

val BookingValidationError.Companion.holidayLimit: BookingValidationError get() = BookingValidationError(
    title = "Exceeds holiday limit",
    body = "Only one holiday is allowed to be booked at a time"
)

/**
 * The example figures in the body are fixed text, not taken from any stay.
 */
val BookingValidationError.Companion.staysTooClose: BookingValidationError get() = BookingValidationError(
    title = "Stays are too close",
    body = """
				When you schedule a planned stay you must depart the home for as many nights as the duration of your stay.

				For example, if you recently stayed at, or scheduled, a stay for ten (10) nights, you’ll need to leave the home for ten (10) nights before returning for the next stay.
				"""
)

/**
 * Takes no date or count input, so the message cannot say which configuration failed.
 */
val BookingValidationError.Companion.validationConfigFailure: BookingValidationError get() = BookingValidationError(
    title = "Validation Config Error",
    body = "There was an error loading the validation configuration."
)
