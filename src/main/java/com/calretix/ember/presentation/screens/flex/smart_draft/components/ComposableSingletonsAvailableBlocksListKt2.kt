package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.presentation.ui.theme.grey100

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Preview content that shows the blocks list over a grey100 background, filled from a mock draft.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsAvailableBlocksListKt2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb xor 0x2) != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1170090055,
                    changed,
                    -1,
                    "com.calretix.ember.presentation.screens.flex.smart_draft.components.ComposableSingletons${'$'}AvailableBlocksListKt.lambda-2.<anonymous> (AvailableBlocksList.kt:201)",
                )
            }
            // A new mock draft is built on every run of the body. Null blocks become an empty
            // list, so the list still renders.
            val draft = createMockFlexDraft()
            AvailableBlocksList(
                modifier = Modifier.background(grey100),
                blocks = draft.blocks ?: emptyList(),
                composer = composer,
                changed = 518,
                defaultsChanged = 0x1a,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
