/*
 * Previews a stay card for a three-day stay that starts on the current date, with a fixed cleaning
 * option.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.home.CleaningOption
import java.time.LocalDate

internal object ComposableSingletonsFlexStayCard {
  /**
   * Both dates come from LocalDate.now(), so the shown range changes from day to day.
   */
  internal var lambda1: @Composable () -> Unit = {
    FlexStayCard(
        modifier = Modifier.padding(16.dp),
        checkIn = LocalDate.now(),
        checkOut = LocalDate.now().plusDays(3),
        cleanOpt = CleaningOption.Type.PRO_CLEAN_LITE,
    )
  }
}
