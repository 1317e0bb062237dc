/*
 * Holds two composable lambdas. The first shows a styled DetailLabel with String.selectDatesLabel
 * inside an AnimatedVisibilityScope. The second builds a CalendarCard from mock home, availability
 * config and flex block data, padded by 16 dp.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.components.stay.DetailLabel
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey700

internal object ComposableSingletonsCalendarCardKt {
  /**
   * The AnimatedVisibilityScope receiver means this content can only be passed where such a scope
   * is supplied. It takes no inputs, and the text and styling are fixed.
   */
  internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    DetailLabel(
      text = String.selectDatesLabel,
      textColor = grey700,
      fontWeight = FontWeight.SemiBold,
      fontSize = 14.sp,
      backgroundColor = grey100,
    )
  }

  /**
   * Start and end both come from the same mock flex block, so the card's range matches that block.
   * Nothing is remembered, so the mocks are rebuilt each time this lambda runs.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    val home = createMockHome()
    val bookingConf = createMockBookingAvailabilityConf()
    val block = createMockFlexBlock()
    CalendarCard(
      context = FlexHomeBookingContext(
      start = block.start,
      end = block.end,
      home = home,
      availabilityConfig = bookingConf,
    ),
      modifier = Modifier.padding(16.dp)
    )
  }
}
