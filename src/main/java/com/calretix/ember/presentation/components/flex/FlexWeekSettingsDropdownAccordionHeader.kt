/*
 * Draws a clickable accordion header, a button with a label on the left and an arrow on the right
 * that turns as the section opens or closes. Two overloads build the label and colours: one from
 * nights rented against nights rentable, the other from a whole-week stay. Both hand off to the
 * text-based overload, which does all the drawing. Each label can end with a suffix naming the
 * distinct cleaning options.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * The text and arrow turn white on the mix background once at least one night is rented. At zero
 * rented nights they stay grey, so rented 3 of rentable 7 with no options reads "3/7 nights
 * rented" on the active colours.
 */
@Composable
fun FlexWeekSettingsDropdownAccordionHeader(
    modifier: Modifier = Modifier,
    rented: Int,
    rentable: Int,
    cleaningOpts: List<CleaningOption.Type> = listOf(),
    expanded: Boolean,
    onClick: (() -> Unit)? = null
) {
    FlexWeekSettingsDropdownAccordionHeader(
        modifier = modifier,
        text = String.nightsRentedBreakdownLabel(rented, rentable, cleaningOpts),
        textColor = if (rented > 0) white else grey500,
        backgroundColor = if (rented > 0) flexWeekMixBackground2 else grey100,
        expanded = expanded,
        onClick = onClick
    )
}

/**
 * The whole-week label has no colour arguments, so it always uses the grey defaults of the base
 * overload.
 */
@Composable
fun FlexWeekSettingsDropdownAccordionHeader(
    modifier: Modifier = Modifier,
    cleaningOpts: List<CleaningOption.Type> = listOf(),
    expanded: Boolean,
    inPast: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    FlexWeekSettingsDropdownAccordionHeader(
        modifier = modifier,
        text = String.wholeWeekStay(cleaningOpts.toMutableList(), inPast),
        expanded = expanded,
        onClick = onClick
    )
}

@Composable
fun FlexWeekSettingsDropdownAccordionHeader(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = grey500,
    backgroundColor: Color = grey100,
    expanded: Boolean,
    onClick: (() -> Unit)? = null
) {
    // A null onClick still leaves the button enabled; a tap just does nothing.
    Button(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor
        ),
        contentPadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 8.dp
        )
    ) {
        // The target is 0 degrees when expanded and -90 when collapsed. The arrow eases between
        // them, turning a quarter turn counterclockwise when the section closes.
        val rotation by animateFloatAsState(
            targetValue = if (expanded) 0f else -90f,
            label = "header icon rotation degrees"
        )

        // SpaceBetween together with fillMaxWidth pins the label to the start and the arrow to the
        // far end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = typography.body1,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            // The arrow takes the text colour as its tint, so it follows the same rented or grey
            // scheme.
            EMIcon.arrowDown.View(
                modifier = Modifier
                    .rotate(rotation)
                    .size(16.dp),
                tint = textColor
            )
        }
    }
}

private fun String.Companion.nightsRentedBreakdownLabel(
    rented: Int,
    rentable: Int,
    cleaningOpts: List<CleaningOption.Type>
): String =
    "$rented/$rentable nights rented${cleaningOptsPartial(cleaningOpts)}"

private fun String.Companion.wholeWeekStay(
    cleaningOpts: List<CleaningOption.Type>,
    inPast: Boolean = false
): String {
    // With inPast true the label reads "Stayed the entire time", otherwise "Staying the entire
    // time".
    val tense = if (inPast) "Stayed" else "Staying"
    return "$tense the entire time${cleaningOptsPartial(cleaningOpts)}"
}

/**
 * Duplicates are removed first, then the types are sorted in descending natural order and their
 * default names are joined with " & " behind " • ". Two entries of the same type give one name,
 * and an empty list gives an empty string, so no bullet appears.
 */
private fun String.Companion.cleaningOptsPartial(cleaningOpts: List<CleaningOption.Type>): String =
    cleaningOpts.toSet()
        .sortedDescending()
        .takeIf { it.isNotEmpty() }
        ?.joinToString(separator = " & ") { it.defaultName }
        ?.let { " • $it" } ?: ""

private val String.Companion.proCleanLabel: String get() = "Pro Clean"
private val String.Companion.selfCleanLabel: String get() = "Self Clean"

@Preview
@Composable
fun FlexWeekSettingsDropdownAccordionHeader_Preview() {
    EmberTheme {
    }
}
