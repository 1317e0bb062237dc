/*
 * Builds a centered confirmation layout: a check-circle icon, then the title, the home's formatted
 * address and the stay's check-in and check-out details, followed by whatever content the caller
 * passes. The title, address and details come from parameters, so callers only supply data and
 * optional extra rows. That extra content runs inside the innermost column, so it sits 16dp below
 * the stay details rather than 32dp.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.stay.StayCheckInCheckOutDetails
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.Primary500
import com.calretix.ember.presentation.ui.theme.Typography

@Composable
fun ConfirmationStepScaffold(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    title: String,
    home: Home,
    stay: Stay,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Padding modifiers add up, so the bottom inset is the bottom of paddingValues plus 24dp.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .padding(paddingValues)
            .padding(bottom = 24.dp)
    ) {
        // Padding applied after size sits inside the 104dp box, leaving the icon 72dp of height
        // (104 − 2×16).
        EMIcon.circleCheck.View(
            tint = Primary500,
            modifier = Modifier
                .size(104.dp)
                .padding(vertical = 16.dp)
        )

        // spacedBy puts 32dp only between the title, the address and the details column, not
        // before the first or after the last.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(32.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = title,
                color = Primary500,
                fontWeight = FontWeight.SemiBold,
                style = Typography.h2
            )

            // Center alignment here affects each wrapped line; the parent's alignment only centers
            // the text block.
            Text(
                text = home.formattedAddress,
                color = Grey500,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = Typography.body1
            )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                StayCheckInCheckOutDetails(
                    stay = stay,
                    home = home,
                    modifier = Modifier.padding(horizontal = 24.dp)
                )

                // With the default empty lambda nothing is emitted here, so spacedBy adds no
                // trailing 16dp gap.
                content()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ConfirmationStepScaffold_Preview() {
    EmberTheme {
        // The preview is wrapped in EmberTheme so the scaffold renders with the app theme.
        ConfirmationStepScaffoldLambdas.ConfirmationPreview()

    }
}
