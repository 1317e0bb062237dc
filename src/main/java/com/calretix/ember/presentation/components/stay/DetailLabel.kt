/*
 * Renders small rounded, color-coded text chips that show details of a stay. Each public wrapper
 * picks a text and a color pair and passes them to DetailLabel. DetailLabel draws a flat Card
 * holding a centered Text, with an optional info icon layered at the Card's end. The two
 * penalty-night labels choose a template by stay status, run it through pluralize with the night
 * count, and then substitute the count. They differ only in their warning or error colors.
 */
package com.calretix.ember.presentation.components.stay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.R
import com.calretix.ember.data.models.stay.Holiday
import com.calretix.ember.data.models.stay.PenaltyNight
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error100
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.warn100
import com.calretix.ember.presentation.ui.theme.warn300

private const val PEAK_SEASON_LAB = "Peak season stay"
/**
 * Callers replace only %nightCount themselves; the whole template, including the %{s} marker, goes
 * through pluralize first. The error and warning variants share the same wording and are told
 * apart only by color.
 */
private const val PENALTY_NIGHTS_ERROR_LAB = "+ %nightCount extra canceled night%{s}"
private const val PENALTY_NIGHTS_CANCELLED_ERROR_LAB = "%nightCount night%{s} counted towards your allowance"
private const val PENALTY_NIGHTS_WARNING_LAB = "+ %nightCount extra canceled night%{s}"
private const val PENALTY_NIGHTS_CANCELLED_WARNING_LAB = "%nightCount night%{s} may count towards your allowance"

@Composable
fun HolidayDetailLabel(
    modifier: Modifier = Modifier,
    holiday: Holiday,
) {
    // The label text is the holiday's name, shown in the primary color pair.
    DetailLabel(
        modifier = modifier,
        text = holiday.name,
        textColor = primary500,
        backgroundColor = primary100,
    )
}

@Composable
fun PeakSeasonDetailLabel(
    modifier: Modifier = Modifier,
) {
    DetailLabel(
        modifier = modifier,
        text = PEAK_SEASON_LAB,
        textColor = primary500,
        backgroundColor = primary100,
    )
}

@Composable
fun FuturePenaltyNightsLabel(
    modifier: Modifier = Modifier,
    nights: List<PenaltyNight>,
    status: Status = Status.UNKNOWN,
    onClick: (() -> Unit)? = null,
) {
    // The click handler is attached even when onClick is null, in which case a tap runs nothing.
    val _modifier = modifier.clickable { onClick?.invoke() }
    // Cancelled stays get the "may count towards your allowance" wording. Every other status,
    // including the UNKNOWN default, gets the "+ N extra canceled night" wording.
    val text = if (status == Status.CANCELLED) {
        PENALTY_NIGHTS_CANCELLED_WARNING_LAB
    } else {
        PENALTY_NIGHTS_WARNING_LAB
    }

    // The count is the size of the list, so an empty list gives 0 in the text. For three nights,
    // "%nightCount" becomes "3" after pluralize has run.
    val labelText = text
        .pluralize(count = nights.size)
        .replace("%nightCount", "${nights.size}")

    DetailLabel(
        modifier = _modifier,
        text = labelText,
        textColor = warn300,
        backgroundColor = warn100,
        showInfoIcon = true
    )
}

@Composable
fun PastPenaltyNightsLabel(
    modifier: Modifier = Modifier,
    nights: List<PenaltyNight>,
    status: Status = Status.UNKNOWN,
    onClick: (() -> Unit)? = null,
) {
    // As in FuturePenaltyNightsLabel, the clickable modifier is applied whether or not onClick is
    // given.
    val _modifier = modifier.clickable { onClick?.invoke() }
    // For cancelled stays the wording is definite ("counted towards your allowance"), not the "may
    // count" wording of the future label.
    val text = if (status == Status.CANCELLED) {
        PENALTY_NIGHTS_CANCELLED_ERROR_LAB
    } else {
        PENALTY_NIGHTS_ERROR_LAB
    }

    val labelText = text
        .pluralize(count = nights.size)
        .replace("%nightCount", "${nights.size}")

    // The error colors mark these nights as past penalties; the future label uses the warning
    // colors instead.
    DetailLabel(
        modifier = _modifier,
        text = labelText,
        textColor = error200,
        backgroundColor = error100,
        showInfoIcon = true
    )
}

@Composable
fun LargeDetailLabel(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = grey500,
    backgroundColor: Color = grey100,
    showInfoIcon: Boolean = false,
) {
    // Compared with DetailLabel's defaults (13sp normal weight, 4dp by 8dp padding), this uses
    // 15sp medium weight with 8dp by 12dp padding.
    DetailLabel(
        modifier = modifier,
        text = text,
        textColor = textColor,
        fontWeight = FontWeight.Medium,
        fontSize = 15.sp,
        verticalPadding = 8.dp,
        horizontalPadding = 12.dp,
        backgroundColor = backgroundColor,
        showInfoIcon = showInfoIcon,
    )
}

@Composable
fun DetailLabel(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = grey500,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 13.sp,
    verticalPadding: Dp = 4.dp,
    horizontalPadding: Dp = 8.dp,
    backgroundColor: Color = grey100,
    showInfoIcon: Boolean = false,
) {
    // The icon size and inset also feed the Text's end padding below, so the icon and the text
    // never overlap.
    val infoIconSize = 16.dp
    val infoIconPadding = 4.5.dp
    // IntrinsicSize.Min gives the Card a bounded height taken from the Text, so the Row's
    // fillMaxHeight matches the text height and the icon can center vertically on it.
    Card(
        modifier = modifier.height(IntrinsicSize.Min),
        backgroundColor = backgroundColor,
        shape = RoundedCornerShape(4.dp),
        elevation = 0.dp,
    ) {
        Text(
            // Extra end padding leaves room for the info icon drawn over the text row
            modifier = Modifier.padding(
                start = horizontalPadding,
                top = verticalPadding,
                end = horizontalPadding + if (showInfoIcon) infoIconSize + infoIconPadding else 0.dp,
                bottom = verticalPadding,
            ),
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = suisse,
                textAlign = TextAlign.Center,
            )
        )
        if (showInfoIcon) {
            // The Row spans the whole Card and pushes the icon to the end, 4.5dp from the edge.
            // With default padding, the Text's end padding is 8 + 16 + 4.5 = 28.5dp. The icon
            // covers 4.5dp to 20.5dp from the right edge, which leaves an 8dp gap before the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(end = infoIconPadding),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is tinted with the text color so it matches each label's color pair.
                Icon(
                    modifier = Modifier.size(infoIconSize),
                    tint = textColor,
                    painter = painterResource(id = R.drawable.ic_info_circle),
                    contentDescription = "Info icon",
                )
            }
        }
    }
}

@Preview
@Composable
fun DetailLabel_Preview() {
    EmberTheme {
    }
}
