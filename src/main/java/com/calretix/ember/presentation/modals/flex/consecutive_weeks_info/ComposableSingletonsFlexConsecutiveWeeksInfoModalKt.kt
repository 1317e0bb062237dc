/*
 * Holds two composable lambdas as JVM fields for the consecutive-weeks info modal. The first draws
 * a 24dp close icon in grey700. The second builds sample data and shows the auto-presenting modal
 * with it.
 */
package com.calretix.ember.presentation.modals.flex.consecutive_weeks_info

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.grey700

@Suppress("FunctionName", "ktlint:standard:function-naming")
object ComposableSingletonsFlexConsecutiveWeeksInfoModalKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        EMIcon.close.View(modifier = Modifier.size(24.dp), tint = grey700)
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        val blocks = remember {
            listOf(
                createMockFlexDraftBlock(),
                createMockFlexDraftBlock(),
                createMockFlexDraftBlock(),
            )
        }

        val weeks = remember {
            // Builds one mock week per block in the same order, so the two lists passed to the
            // modal line up index by index.
            blocks.map { block -> createMockFlexWeek(block = block) }
        }

        AutoPresentingFlexConsecutiveWeeksInfoModal(blocks, weeks)
    }
}
