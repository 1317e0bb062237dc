/*
 * Holds composable lambdas for the select-target step: a 24 dp close icon tinted Grey500, and a
 * preview that passes mock weeks and blocks to SelectTargetStep, built the same way as the
 * select-offers preview but with no target.
 */
package com.calretix.ember.presentation.modals.flex.create_wish.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.Grey500

/**
 * Each member is a val set once when the object is initialized, so every use shares the same
 * lambda instance.
 */
object ComposableSingletonsSelectTargetStepKt {
	internal val lambda1: @Composable () -> Unit = {
		EMIcon.close.View(Modifier.size(24.dp), Grey500)
	}

	// Preview content built from mock data
	internal val lambda2: @Composable () -> Unit = {
		val home = remember { createMockHome() }
		val draft = remember { createMockFlexDraft(home).mockSelectAllPicks(home.users.first()) }
		val weeks = remember {
			// Blocks without a pickNumber get no week, so ten draft blocks with six picked give
			// six weeks but ten blocks.
			draft.blocks.orEmpty().filter { it.pickNumber != null }.map { createMockFlexWeek(home, it) }
		}
		val blocks = remember { draft.blocks.orEmpty().map { createMockFlexBlock(it) } }
		SelectTargetStep(weeks = weeks, blocks = blocks)
	}
}
