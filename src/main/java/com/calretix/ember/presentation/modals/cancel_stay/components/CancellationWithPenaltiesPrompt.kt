/*
 * Renders the warning shown when cancelled nights will count against the owner's annual allowance.
 * Both strings are templates. pluralize first receives penaltyCount to settle the %{...} word
 * forms. Then each %name placeholder is replaced with a number from the count or from the booking
 * context. The caller supplies the count, and the context supplies the threshold and the
 * allowance.
 */
package com.calretix.ember.presentation.modals.cancel_stay.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.typography

/**
 * %{s} and %{a|b} tokens are word forms handed to pluralize, and %name tokens are filled by the
 * replace calls below, so their spelling must match those calls exactly.
 */
private const val TITLE = "%penaltyNights night%{s} will count towards your annual allowance!"
private const val DESC = "You are canceling %penaltyNights night%{s} that %{are|is} within %penaltyThreshold days of arrival. %{These|This} night%{s} will count towards your annual %annualAllowance night allowance unless %{they are|it is} booked by another owner."

@Composable
fun CancellationWithPenaltiesPrompt(
    modifier: Modifier = Modifier,
    context: CalendarBasedBookingContext,
    penaltyCount: Int
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // For example, a penaltyCount of 3 puts "3" in place of %penaltyNights, and the error200
        // colour sets this heading apart as a warning.
        Text(
            text = TITLE
                .pluralize(penaltyCount)
                .replace("%penaltyNights", penaltyCount.toString()),
            style = TextStyle(
                color = error200,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = suisse,
                textAlign = TextAlign.Center
            )
        )
        // Missing context values fall back to 0, so a null cancelPenaltyThreshold reads "within 0
        // days of arrival" rather than leaving the raw placeholder in the text.
        Text(
            text = DESC
                .pluralize(penaltyCount)
                .replace("%penaltyNights", penaltyCount.toString())
                .replace("%penaltyThreshold", (context.cancelPenaltyThreshold ?: 0).toString())
                .replace("%annualAllowance", (context.maxAnnualNights ?: 0).toString()),
            style = typography.body1.copy(
                color = grey500,
                textAlign = TextAlign.Center
            )
        )
    }
}
