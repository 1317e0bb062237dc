/*
 * Provides one composable lambda that shows Calendar with a FlexHomeBookingContext built from mock
 * home, availability config and flex block data.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockHome

internal object ComposableSingletonsCalendarKt {
  /**
   * As in the CalendarCard sample, start and end are taken from one mock block. No modifier is
   * passed here.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    val home = createMockHome()
    val bookingConf = createMockBookingAvailabilityConf()
    val block = createMockFlexBlock()
    Calendar(
      context = FlexHomeBookingContext(
      start = block.start,
      end = block.end,
      home = home,
      availabilityConfig = bookingConf,
    )
    )
  }
}
