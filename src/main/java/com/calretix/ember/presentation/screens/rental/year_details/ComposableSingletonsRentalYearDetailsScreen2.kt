package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.presentation.ui.theme.suisse
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsRentalYearDetailsScreen2
    : Lambda<Unit>(3), Function3<VacantDateRange, Composer, Int, Unit> {
    // No skip check here: the label is emitted on every call, whatever p3 holds.
    override fun invoke(range: VacantDateRange, p2: Composer, p3: Int) {
        if (isTraceInProgress()) {
            // Same key as lambda_2's composableLambdaInstance.
            traceEventStart(301130815, p3, -1,
                "com.calretix.ember.presentation.screens.rental.year_details.ComposableSingletons\$RentalYearDetailsScreenKt.lambda-2.<anonymous> (RentalYearDetailsScreen.kt:334)")
        }
        // Centred count of nights; numberNights 3 shows "3 Nights".
        Text(
            text = "${range.numberNights} Nights",
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF3D3D3D),
            textAlign = TextAlign.Center,
            style = TextStyle(fontFamily = suisse,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal)
        )
        // Closes the trace event opened above only while tracing is active.
        if (isTraceInProgress()) traceEventEnd()
    }
}
