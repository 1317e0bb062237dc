package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockHome

internal object `ComposableSingletons$CalendarKt` {
  /**
   * Same mock setup as the card. The booking passed to the calendar covers exactly the mock flex
   * block's start and end.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    val home = createMockHome()
    val bookingConf = createMockBookingAvailabilityConf()
    val block = createMockFlexBlock()
    Calendar(
      booking = FlexHomeBookingContext(
      from = block.start,
      to = block.end,
      home = home,
      bookingConf = bookingConf,
    )
    )
  }
}
