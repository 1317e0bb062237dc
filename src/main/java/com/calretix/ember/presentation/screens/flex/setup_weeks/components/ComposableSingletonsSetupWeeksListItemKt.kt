/*
 * Provides two composable lambdas for the weeks setup list: a grey label drawn inside an
 * animated-visibility scope, and a preview built entirely from mock data. The preview builds a
 * mock home, a draft with all picks selected for the home's first user, and a booking availability
 * config. It then groups the picked blocks into consecutive spans and renders one
 * SetupWeeksListItem per span. The items share three pieces of state: a map of expanded flags, the
 * current weeks list and the availability config. An item's nights callback rewrites the weeks
 * first, then rewrites the config from those weeks.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.consecutiveSpans
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockCalculateUnavailableWindows
import com.calretix.ember.debug.mockCalculateWeeks
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import com.calretix.ember.presentation.components.stay.DetailLabel
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey700

import java.time.LocalDate

import kotlinx.coroutines.delay

/**
 * Both lambdas are vals of an object, so each is created once and the same instance is reused on
 * every recomposition.
 */
object ComposableSingletonsSetupWeeksListItemKt {

   // Label shown while the calendar is editable
   internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
      DetailLabel(
         modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
         text = String.editCalendarLabel,
         textColor = grey700,
         backgroundColor = grey100
      )
   }

   // Preview content built from mock data
   internal val lambda_2: @Composable () -> Unit = {
      val now = LocalDate.now()
      val presenter = rememberEMNotificationPresenter()
      val home = remember { createMockHome() }
      val draft = remember { createMockFlexDraft(home).mockSelectAllPicks(home.users.first()) }
      var availabilityConfig by remember { mutableStateOf(createMockBookingAvailabilityConf()) }
      val expanded = remember { mutableStateMapOf<Set<Int>, Boolean>() }
      var weeks by remember { mutableStateOf(emptyList<Week>()) }
      val blockSpans = remember { draft.blocks!!.filter { it.pickNumber != null }.consecutiveSpans() }

      Box(contentAlignment = Alignment.Center) {
         // Vertical scrolling keeps every span reachable when the items outgrow the screen, with
         // 16dp between items.
         Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
         ) {
            // The spans come only from draft blocks whose pickNumber is set; the draft.blocks!!
            // call throws if the draft has no block list.
            for (blocks in blockSpans) {
               // The set of block IDs is the span's key in the expanded map, so each span expands
               // on its own; a span with no entry counts as collapsed.
               val blockIDs = blocks.map { it.id }.toSet()
               // Each item gets only the weeks whose blockID matches a block in its span; this is
               // empty until an item's updateNights has run.
               SetupWeeksListItem(
                  blocks = blocks,
                  weeks = weeks.filter { week -> blocks.any { week.id.blockID == it.id } },
                  now = now,
                  checkingMeta = home.checkingMeta,
                  availabilityConfig = availabilityConfig,
                  notificationPresenter = presenter,
                  expanded = expanded[blockIDs] ?: false,
                  expandOnClick = { expanded[blockIDs] = it },
                  updateNights = { nights ->
                     // Simulates the latency of recalculating the weeks
                     delay(1000L)
                     weeks = nights.mockCalculateWeeks(blocks, home, draft)
                     availabilityConfig = availabilityConfig.copy(
                        unavailableStayWindows = weeks.mockCalculateUnavailableWindows()
                     )
                  }
               )
            }
         }
         // Because the presenter view comes after the column inside the Box, it draws on top of
         // the list, centered.
         EMNotificationPresenterView(presenter = presenter)
      }
   }
}
