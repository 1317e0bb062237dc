/*
 * Builds the Compose screen where a guest works through a check-in or checkout checklist for a
 * stay. rememberStayChecklistScreenState creates one StayChecklistScreenState per composition,
 * holding the checklist in observable state along with the back and close callbacks.
 * StayChecklistScreen reads the checklist, loading flag and back callback from that state. It lays
 * out a top bar, a bottom bar whose complete action calls state.complete() in a coroutine, and a
 * scrolling list with a subtitle and one accordion per category. Each accordion receives the
 * screen state as its delegate.
 */
package com.calretix.ember.presentation.screens.stay_checklist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.presentation.screens.stay_checklist.components.StayChecklistScreenBottomBar
import com.calretix.ember.presentation.screens.stay_checklist.components.StayChecklistScreenTopBar
import com.calretix.ember.presentation.screens.stay_checklist.components.category.CategoryAccordion
import com.calretix.ember.presentation.screens.stay_checklist.components.category.rememberCategoryAccordionState
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500

import kotlinx.coroutines.launch

@Composable
fun rememberStayChecklistScreenState(
  delegate: StayChecklistScreenDelegate? = null,
  initialChecklist: StayChecklist,
  backOnClick: (() -> Unit)? = null,
  onClose: (() -> Unit)? = null,
): StayChecklistScreenState {
  // The checklist is wrapped in remembered mutable state on first composition only, so a different
  // initialChecklist passed later is ignored.
  val initialChecklistState = remember { mutableStateOf(initialChecklist) }

  // remember has no keys, so delegate, backOnClick and onClose are captured once; later values of
  // these arguments never reach the state, and onClose is stored as onCompleted.
  return remember {
    StayChecklistScreenState(
      delegate = delegate,
      checklistState = initialChecklistState,
      backOnClick = backOnClick,
      onCompleted = onClose,
    )
  }
}

@Composable
fun StayChecklistScreen(
  modifier: Modifier = Modifier,
  allResponsesRequired: Boolean,
  state: StayChecklistScreenState,
) {
  // The scope belongs to this composition, so a running complete() is cancelled when the screen
  // leaves composition.
  val coroutineScope = rememberCoroutineScope()
  // Back is disabled while loading. When allResponsesRequired is true, completion requires every
  // category's isComplete to be true, and an empty category list counts as complete. When it is
  // false, completion is always allowed.
  Scaffold(
    modifier = modifier,
    topBar = {
      StayChecklistScreenTopBar(
        checklistType = state.checklist.type,
        backEnabled = !state.loading,
        backOnClick = state.backOnClick,
      )
    },
    bottomBar = {
      StayChecklistScreenBottomBar(
        checklistType = state.checklist.type,
        loading = state.loading,
        isComplete = if (allResponsesRequired) state.checklist.categories.all { it.isComplete } else true,
        completeOnClick = { coroutineScope.launch { state.complete() } },
      )
    },
    backgroundColor = grey100,
  ) { contentPadding ->
    val contentPaddingTop = contentPadding.calculateTopPadding() + 16.dp
    // The scaffold's bar padding is extended by 16dp at the top and 24dp at the bottom so the
    // first and last items clear both bars.
    val contentPaddingBottom = contentPadding.calculateBottomPadding() + 24.dp

    LazyColumn(
      contentPadding = PaddingValues(
        top = contentPaddingTop,
        start = 16.dp,
        end = 16.dp,
        bottom = contentPaddingBottom,
      ),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The subtitle is a list item, so it scrolls away with the categories instead of staying
      // fixed.
      item {
        // This when covers both checklist types exhaustively, so adding a type forces a subtitle
        // choice here.
        val subtitleText = when (state.checklist.type) {
          StayChecklistType.CHECK_IN -> CHECK_IN_SUBTITLE
          StayChecklistType.CHECK_OUT -> CHECK_OUT_SUBTITLE
        }

        Text(
          modifier = Modifier.padding(bottom = 8.dp),
          text = subtitleText,
          style = MaterialTheme.typography.body1,
          color = grey500,
          fontWeight = FontWeight.Medium,
          textAlign = TextAlign.Start,
        )
      }

      // items is given no key, so each item's remembered accordion state follows list position
      // rather than category identity.
      items(state.checklist.categories) { category ->
        CategoryAccordion(
          state = rememberCategoryAccordionState(
            delegate = state,
            checklistType = state.checklist.type,
            initialCategory = category,
          ),
        )
      }
    }
  }
}

/**
 * These subtitles are selected by checklist type at the top of the list.
 */
private const val CHECK_IN_SUBTITLE = "Please complete the below check-in tasks within 24 hours of arriving."
private const val CHECK_OUT_SUBTITLE = "Please complete the below checkout tasks within 24 hours of leaving your home."
private const val FAILED_DESC = "Unable to complete checklist at this time, please try again."
private const val FAILED_TITLE = "Oops something went wrong"
