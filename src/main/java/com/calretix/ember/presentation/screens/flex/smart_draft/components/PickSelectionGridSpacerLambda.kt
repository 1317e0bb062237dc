package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/** Extracted from `lambda-1` in `PickSelectionGrid.kt`. */
@JvmField
internal val PickSelectionGridSpacerLambda: Function3<RowScope, Composer, Int, Unit> = { rowScope, composer, changed ->
    // The row scope only counts as changed when the caller has not already said so.
    val dirty: Int = if (changed and 0b1110 == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
    if (dirty and 0b101_1011 == 0b1_0010 && composer.skipping) {
        // No input bit reports a change and the composer allows skipping, so the previous spacer
        // output is kept and the body is not run.
        composer.skipToGroupEnd()
    } else {
        // Start and end tracing are guarded by the same check so every traced start gets a
        // matching end.
        if (isTraceInProgress()) {
            traceEventStart(
                /* key = */
                -1936204177,
                /* dirty1 = */
                changed,
                /* dirty2 = */
                -1,
                /* info = */
                "com.calretix.ember.presentation.screens.flex.smart_draft.components.ComposableSingletons\$PickSelectionGridKt.lambda-1.<anonymous> (PickSelectionGrid.kt:96)",
            )
        }
        // Weight 1 with fill off gives the spacer a share of the row's remaining width instead of
        // a fixed size.
        Spacer(
            modifier = RowScope.`weight$default`(
                /* scope = */
                rowScope, 
                /* receiver = */
                Modifier.Companion, 
                /* weight = */
                1f, 
                /* fill = */
                false, 
                /* mask = */
                2, 
                /* handler = */
                null, 
            ), 
            /* composer = */
            composer, 
            /* changed = */
            0, 
        )
        // Closes the trace section opened at the start of this branch.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
