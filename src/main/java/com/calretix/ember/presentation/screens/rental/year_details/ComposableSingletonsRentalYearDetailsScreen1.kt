package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.suisse
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Lazy list item content, kept as one shared instance reused across compositions.
 */
internal object ComposableSingletonsRentalYearDetailsScreen1 : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skipped only when the change bits masked by 81 equal 16 and the composer allows
        // skipping; otherwise the header is emitted.
        if (p3 and 81 != 16 || !p2.skipping) {
            if (isTraceInProgress()) {
                // Same key as lambda_1's composableLambdaInstance, so trace events match that
                // lambda.
                traceEventStart(
                    -1956273731,
                    p3,
                    -1,
                    "com.calretix.ember.presentation.screens.rental.year_details.ComposableSingletons\$RentalYearDetailsScreenKt.lambda-1.<anonymous> (RentalYearDetailsScreen.kt:220)"
                )
            }
            Text(
                text = String.headerText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                color = grey500,
                style = TextStyle(
                    fontFamily = suisse,     // Use project font
                    fontWeight = FontWeight.Normal,
                    fontSize = 13.sp,
                    lineHeight = 22.sp
                )
            )
            // Ends the trace event only while tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
