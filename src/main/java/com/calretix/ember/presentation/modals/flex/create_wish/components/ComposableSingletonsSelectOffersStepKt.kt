/*
 * Holds two composable lambdas for the select-offers step: a back-button row and a preview that
 * feeds SelectOffersStep mock data. The preview builds a mock home, then a draft with all picks
 * made for the home's first user, and derives weeks and blocks from that draft's blocks. Each
 * value sits in remember, so recomposition reuses it, and the target is one random block chosen
 * once rather than on every recomposition.
 */
package com.calretix.ember.presentation.modals.flex.create_wish.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.Grey700
import com.calretix.ember.presentation.ui.theme.typography

object ComposableSingletonsSelectOffersStepKt {
	// Content of the back button: arrow, label and a spacer filling the rest of the row
	internal val lambda1: @Composable RowScope.() -> Unit = {
		EMIcon.arrowLeft.View(Modifier.size(24.dp), Grey700)
		Text(String.backBtn, Modifier.padding(start = 8.dp, top = 2.dp), fontWeight = FontWeight.Bold,
				style = typography.body2)
		Spacer(Modifier.weight(1f))
	}

	// Preview content built from mock data
	internal val lambda2: @Composable () -> Unit = {
		val home = remember { createMockHome() }
		val draft = remember { createMockFlexDraft(home).mockSelectAllPicks(home.users.first()) }
		val weeks = remember {
			// Only blocks with a pickNumber become weeks, and a null blocks list gives empty
			// weeks, so weeks can be shorter than blocks.
			draft.blocks.orEmpty().filter { it.pickNumber != null }.map { createMockFlexWeek(home, it) }
		}
		val blocks = remember { draft.blocks.orEmpty().map { createMockFlexBlock(it) } }
		val target = remember { blocks.shuffled().first() }
		SelectOffersStep(target = target, weeks = weeks, blocks = blocks)
	}
}
