/*
 * Shows the fixed error heading for booking-step error screens, centred and in Error200, on top of
 * the theme's h2 style. It extends LazyItemScope, so callers place it inside a lazy list item.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.ui.theme.Error200
import com.calretix.ember.presentation.ui.theme.Typography

@Composable
internal fun LazyItemScope.StepErrorTitle() {
    Text(
        text = "Oops, something went wrong",
        modifier = Modifier
            .padding(horizontal = 24.dp),
        style = Typography.h2.copy(
            color = Error200,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    )
}
