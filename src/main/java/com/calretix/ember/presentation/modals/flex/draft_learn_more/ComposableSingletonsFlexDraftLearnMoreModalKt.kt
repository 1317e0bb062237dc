/*
 * Holds one shared composable lambda that shows FlexDraftLearnMoreModal with a draft start one day
 * ahead, plus fixed video and thumbnail addresses. The body can skip itself and wraps the modal
 * call in trace events when tracing is on.
 */
package com.calretix.ember.presentation.modals.flex.draft_learn_more

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import java.time.ZonedDateTime

internal object ComposableSingletonsFlexDraftLearnMoreModalKt {
    /**
     * The lambda is built once under a fixed key and kept on the object. It is typed as a plain
     * two-argument function that takes the composer and the change flags.
     */
    internal var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1379222754, false) @Composable { composer: Composer, changed: Int ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if ((changed and 0b1011) == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1379222754, changed, -1,
                    "com.calretix.ember.presentation.modals.flex.draft_learn_more.ComposableSingletons\$FlexDraftLearnMoreModalKt.lambda-1.<anonymous> (FlexDraftLearnMoreModal.kt:103)"
                )
            }
            FlexDraftLearnMoreModal(
                draftStart = ZonedDateTime.now().plusDays(1),
                videoURL = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/flex%2Fintro-videos%2F31%2FScreen%20Recording%202022-09-21%20at%2012.27.32%20AM.mov?alt=media&token=TOKEN_PLACEHOLDER",
                thumbnailURL = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/10%2F1a.jpg?alt=media&token=TOKEN_PLACEHOLDER",
            )
            // The trace section is closed only after the modal call returns, so the modal's work
            // falls inside the traced span.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as Function2<Composer, Int, Unit>
}
