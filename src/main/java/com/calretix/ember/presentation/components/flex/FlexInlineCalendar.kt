/*
 * Renders an inline booking calendar for a flex home and turns day taps into a new
 * check-in/check-out selection. The booking context supplies the date range, rented nights,
 * unavailable windows and the validator. The current selection and the editing flag decide which
 * validation errors disable a day and whether taps do anything. A tap is validated first: failures
 * go to the notification presenter, and valid taps build a new ordered selection that is passed to
 * onSelectionChange.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingValidator
import com.calretix.ember.data.models.booking.validator.BookingValidationError
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.components.booking.calendar_day.DayButtonState
import com.calretix.ember.presentation.components.booking.calendar_day.from
import com.calretix.ember.presentation.components.booking.inline_calendar.InlineCalendar
import com.calretix.ember.presentation.ui.theme.EmberTheme
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

// MARK: - Constants

private val String.Companion.unknownErrTitle get() = "Oops, something went wrong"
private val String.Companion.unknownSelectionErr get() = "Something went wrong with your date selection, please try again."

// MARK: - Extensions

fun CheckInCheckOutSelection?.contains(date: LocalDate) = this?.contains(date) ?: false

fun CheckInCheckOutSelection?.isValid() = this?.isValid ?: false

// MARK: - View

@Composable
fun FlexInlineCalendar(
  modifier: Modifier = Modifier,
  selection: CheckInCheckOutSelection? = null,
  staysHidden: Boolean = false,
  deletionHighlight: Boolean = false,
  isEditing: Boolean = false,
  context: FlexHomeBookingContext,
  notificationPresenter: EMNotificationPresenter? = null,
  onSelectionChange: ((CheckInCheckOutSelection) -> Unit)? = null
) {
  // The validator is rebuilt only when the context changes.
  val validator = remember(context) { FlexHomeBookingValidator(context = context) }

  // Calendar days

  val unavailableWindows = remember(context.unavailableWindows, staysHidden) {
    // When stays are hidden no windows are passed, so no day gets a stay variant; otherwise only
    // BOOKED_SELF windows mark days.
    if (staysHidden) listOf()
    else context.unavailableWindows.filter { it.type == UnavailableStayWindow.Type.BOOKED_SELF }
  }

  // Extend back to the previous Sunday, but never past the first of the month
  val calendarStart = remember(context.start) {
    with(context.start) {
      // Example: if the start is Tuesday the 2nd and the previous Sunday falls in the prior month,
      // the grid starts on the 1st instead.
      val start = with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
      if (start.year == year && start.month == month) start
      else if (dayOfMonth == 1) this
      else withDayOfMonth(1)
    }
  }

  // Extend forward to the next Saturday, but never past the end of the month
  val calendarEnd = remember(context.end) {
    with(context.end) {
      // Mirrors the start logic: a Saturday past the month's last day is clamped to that last day,
      // and leap years are counted for February.
      val end = with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))
      if (end.year == year && end.month == month) end
      else if (dayOfMonth == month.length(isLeapYear)) this
      else withDayOfMonth(month.length(isLeapYear))
    }
  }

  val days = remember(calendarStart, calendarEnd, context.rentedNights, unavailableWindows) {
    calendarStart.datesBetween(calendarEnd).map {
      BookingCalendarDay(
        date = it,
        stayVariant = BookingCalendarDay.StayVariant.from(it, unavailableWindows),
        isRented = context.rentedNights.contains(it)
      )
    }
  }

  // OTHER and BOOKED_RENTAL errors only disable days while a check-in is picked without a
  // check-out, and INVALID_CHECK_IN only while editing.
  val visibleValidationErrors = remember(isEditing, selection) {
    mutableSetOf(*BookingValidationError.Type.values()).also {
      if (selection?.checkIn == null || selection.checkOut != null) {
        it.remove(BookingValidationError.Type.OTHER)
        it.remove(BookingValidationError.Type.BOOKED_RENTAL)
      }

      if (!isEditing) it.remove(BookingValidationError.Type.INVALID_CHECK_IN)
    }
  }

  // Lists days outside the selection that fall in no unavailable window, treating a window's end
  // date as outside it; the list is empty while editing an invalid selection.
  val strikethroughIds = remember(isEditing, selection, context.unavailableWindows) {
    if (isEditing && !selection.isValid()) listOf()
    else days.filter {
      !selection.contains(it.date) &&
      !context.unavailableWindows.any { window -> window.contains(it.date) && it.date != window.end }
    }.map { it.date }
  }

  // Dates already in the selection pass without the validator; with a check-in, the range is
  // checked in chronological order whatever side the tapped date is on.
  fun validate(date: LocalDate) = if (selection.contains(date)) true
  else {
    val checkIn = selection?.checkIn
    val valid = if (checkIn != null) validator.validate(minOf(checkIn, date), maxOf(checkIn, date))
    else validator.validate(date)

    // Outside an editing session without a valid selection, only dates from start up to but
    // excluding end can pass, so context.end itself is rejected.
    if ((isEditing && !selection.isValid()) || (date >= context.start && date < context.end)) valid
    else false
  }

  // ClientErrors are shown as is, BookingValidationErrors keep their title and body, and anything
  // else gets the generic message.
  fun handle(e: Throwable) {
    notificationPresenter?.show(
      error = if (e is ClientError) e
      else if (e is BookingValidationError) ClientError(e.title, e.body, e.additionalDetails, e)
      else ClientError(String.unknownErrTitle, String.unknownSelectionErr, cause = e)
    )
  }

  fun dateSelected(date: LocalDate) {
    // Taps are ignored outside editing mode.
    if (!isEditing) return

    notificationPresenter?.hideAll()
    try {
      // A false result becomes a plain Error so it takes the generic-message path in handle.
      if (!validate(date)) throw Error("Invalid selection")
    } catch (e: Throwable) {
      handle(e)
      return
    }

    // Example: with check-in on the 10th and no check-out, tapping the 7th (after the first
    // available check-in) yields (10th, 7th), which is ordered to 7th–10th below; tapping the
    // check-in makes the check-out the new check-in.
    val newDates = if (selection?.checkIn == null) date to null
    else if (date <= context.firstAvailableCheckIn) selection.checkIn to date
    else if (date == selection.checkIn) selection.checkOut to null
    else if (date == selection.checkOut) selection.checkIn to null
    else if (selection.checkOut != null) date to null
    else selection.checkIn to date

    val (newCheckIn, newCheckOut) = newDates
    // A complete pair is always emitted earliest-first.
    onSelectionChange?.invoke(
      if (newCheckIn != null && newCheckOut != null) CheckInCheckOutSelection(
        minOf(newCheckIn, newCheckOut),
        maxOf(newCheckIn, newCheckOut)
      ) else CheckInCheckOutSelection(
        newCheckIn,
        newCheckOut
      )
    )
  }

  InlineCalendar(
    modifier = modifier,
    days,
    getState = { day ->
      DayButtonState(
        day = day,
        isDisabled = !try { validate(day.date) } catch (e: BookingValidationError) {
          // A validation error disables the day only when its type is visible; any other throwable
          // or a false result also disables it.
          !visibleValidationErrors.contains(e.type)
        } catch (e: Throwable) { false },
        selection = selection?.selectionType(day.date),
        deletionHighlight = deletionHighlight
      )
    },
    dayOnClick = { dateSelected(it.date) }
  )
}

// MARK: - Previews

@Preview
@Composable
fun FlexInlineCalendar_Preview() = EmberTheme {
  // Preview spans from two days ago to five days ahead, with default settings and no selection.
  FlexInlineCalendar(
    context = FlexHomeBookingContext(
      start = LocalDate.now().minusDays(2),
      end = LocalDate.now().plusDays(5),
      home = createMockHome(),
      availabilityConfig = createMockBookingAvailabilityConf()
    )
  )
}
