/*
 * Builds the scrollable success screen shown after a stay is canceled. It stacks a check icon, a
 * title built from the stay's night count, the home's address and the shared check-in/check-out
 * details in one centered column. The hasRestrictions flag decides which nights formatter and
 * which suffix make up the title. A preview renders sample content inside the app theme.
 */
package com.calretix.ember.presentation.modals.cancel_stay.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.common.formatManagedStayNightsText
import com.calretix.ember.common.formatPlannedStayNightsText
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.stay.StayCheckInCheckOutDetails
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500

/**
 * Appended directly to the planned-stay nights text, so the leading space is what separates the
 * two words.
 */
private const val IS_CANCELLED = " is canceled"

/**
 * The suffix for the unrestricted title; its leading space joins it to the managed-stay nights
 * text in the same way.
 */
private const val UNRESTRICTED_CANCELLED_TITLE = " canceled"

@Composable
fun CancellationConfirmation(
    modifier: Modifier = Modifier,
    home: Home,
    stay: Stay,
    hasRestrictions: Boolean
) {
    // verticalScroll lets the content scroll when it is taller than the space the modifier gives
    // it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 200dp band; the icon fills 60% of its height and keeps a 1:1 ratio, so it draws
        // as a 120dp square centered in the band.
        Box(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center

        ) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_circle_check
                ),
                contentDescription = "Circle check icon",
                modifier = Modifier
                    .fillMaxHeight(0.6f)
                    .aspectRatio(1f),
                tint = primary500
            )
        }

        // With restrictions, the title passes both stayNights and stayCount to the planned-stay
        // formatter and adds " is canceled". Otherwise only stayNights goes to the managed-stay
        // formatter, followed by " canceled".
        val title =
            if (hasRestrictions) {
                "${String.formatPlannedStayNightsText(stay.stayNights, stay.stayCount)}$IS_CANCELLED"
            } else {
                "${String.formatManagedStayNightsText(stay.stayNights)}$UNRESTRICTED_CANCELLED_TITLE"
            }

        Text(
            text = title,
            color = primary500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = home.formattedAddress,
            color = grey500,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Shows the same home and stay as above through the shared check-in/check-out component.
        StayCheckInCheckOutDetails(home = home, stay = stay)
    }
}

@Composable
@Preview(showBackground = true)
private fun CancellationConfirmation_Preview() {
    // Wrapping the content in EmberTheme lets the preview use the theme's typography and colors.
    EmberTheme {
        ComposableSingletons.`lambda-1`()
    }
}
