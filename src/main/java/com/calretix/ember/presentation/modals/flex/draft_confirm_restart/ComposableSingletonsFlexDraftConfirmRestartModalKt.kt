/*
 * Holds one shared composable lambda that shows FlexDraftConfirmRestartModal with no arguments.
 * The body can skip itself, and it wraps the modal call in trace start and end events when tracing
 * is active.
 */
package com.calretix.ember.presentation.modals.flex.draft_confirm_restart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsFlexDraftConfirmRestartModalKt {
    internal var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1284237873, false) @Composable { composer: Composer, changed: Int ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if ((changed and 0b1011) == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            // The start event uses the same key as composableLambdaInstance, and it pairs with the
            // end event after the modal call.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1284237873, changed, -1,
                    "com.calretix.ember.presentation.modals.flex.draft_confirm_restart.ComposableSingletons\$FlexDraftConfirmRestartModalKt.lambda-1.<anonymous> (FlexDraftConfirmRestartModal.kt:98)"
                )
            }
            FlexDraftConfirmRestartModal()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>
}
