/*
 * Shows a vacant range's night count as one centered, full-width label, such as "5 Nights" when
 * numberNights is 5, in dark grey suisse text at 13sp.
 */
package com.calretix.ember.presentation.screens.rental.year_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.presentation.ui.theme.suisse

internal object ComposableSingletonsRentalYearDetailsScreen2 {
    /**
     * As an operator, this lets lambda_2 call the object like a function,
     * ComposableSingletonsRentalYearDetailsScreen2(range).
     */
    @Composable
    operator fun invoke(range: VacantDateRange) {
        Text(
            text = "${range.numberNights} Nights",
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF3D3D3D),
            textAlign = TextAlign.Center,
            style = TextStyle(fontFamily = suisse,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal)
        )
    }
}
