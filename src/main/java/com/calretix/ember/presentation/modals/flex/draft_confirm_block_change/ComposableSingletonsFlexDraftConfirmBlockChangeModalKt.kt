/*
 * Holds one shared composable lambda that shows FlexDraftConfirmBlockChangeModal with two mock
 * draft blocks: a conflicting block and a replacement built from it. The body may skip itself,
 * then opens a trace section if tracing is on, builds both blocks, shows the modal and closes the
 * trace section.
 */
package com.calretix.ember.presentation.modals.flex.draft_confirm_block_change

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.calretix.ember.debug.createMockFlexDraftBlock

internal object ComposableSingletonsFlexDraftConfirmBlockChangeModalKt {
    /**
     * The lambda is created once with a fixed key and stored on the object, so the same instance
     * is kept.
     */
    internal var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1692979586, false) @Composable { composer: Composer, changed: Int ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if ((changed and 0b1011) == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1692979586, changed, -1,
                    "com.calretix.ember.presentation.modals.flex.draft_confirm_block_change.ComposableSingletons\$FlexDraftConfirmBlockChangeModalKt.lambda-1.<anonymous> (FlexDraftConfirmBlockChangeModal.kt:177)"
                )
            }
            val block = createMockFlexDraftBlock(
                pickNumber = 31,
            )
            val nextRank = 1 + block.rank
            val nextStart = block.start.plusWeeks(2)
            FlexDraftConfirmBlockChangeModal(
                conflictingBlock = block,
                newBlock = createMockFlexDraftBlock(
                    start = nextStart,
                    rank = nextRank,
                    pickNumber = block.pickNumber?.plus(1)
                )
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>
}
