/*
 * Draws a large alert icon tinted Error200 for booking-step error screens. It extends ColumnScope
 * so that it can centre itself with align.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.Error200

@Composable
internal fun ColumnScope.StepErrorIcon() {
    // Padding comes before size, so the icon itself is 104 dp and takes 184 dp of height in total.
    Icon(
        painter = painterResource(R.drawable.ic_alert),
        contentDescription = "Alert icon",
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 56.dp, bottom = 24.dp)
            .size(104.dp),
        tint = Error200
    )
}
