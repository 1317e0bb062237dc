package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

// Description text shown as an item of the available blocks list.
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsAvailableBlocksListKt1 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the changed bits mark the inputs as unchanged and the composer can
        // skip. In that case skipToGroupEnd keeps the output from the earlier composition.
        if ((changed and 0x51 xor 0x10) != 0 || !composer.skipping) {
            // Start and end are both guarded by the same check, so each traceEventStart gets
            // exactly one traceEventEnd.
            if (isTraceInProgress()) {
                traceEventStart(
                    511551660,
                    changed,
                    -1,
                    "com.calretix.ember.presentation.screens.flex.smart_draft.components.ComposableSingletons${'$'}AvailableBlocksListKt.lambda-1.<anonymous> (AvailableBlocksList.kt:171)",
                )
            }
            Text(
                String.listDesc,
                modifier = Modifier.padding(bottom = 8.dp),
                color = grey500,
                textAlign = TextAlign.Center,
                style = typography.body1,
                composer = composer,
                changed = 432,
                defaultsChanged = 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
