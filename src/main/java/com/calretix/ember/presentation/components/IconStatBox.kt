/*
 * Shows one number next to an icon, with a caption centered beneath, stacked in a centered column.
 * The caller supplies the drawable, the number, the caption and two colors. statColor tints both
 * the icon and the number so they read as one unit, while labelColor applies only to the caption.
 * A preview renders one sample inside EmberTheme.
 */
package com.calretix.ember.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700

@Composable
fun IconStatBox(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    iconDesc: String = "",
    stat: Int,
    label: String,
    statColor: Color,
    labelColor: Color
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row is fixed at 42dp tall, so its height does not follow the h1 text's line height;
        // the 32dp icon and the number sit vertically centered, 12dp apart.
        Row(
            modifier = Modifier.height(42.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = 12.dp
            )
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = iconDesc,
                modifier = Modifier.size(32.dp),
                tint = statColor
            )
            // The Int is shown with toString, so 17 renders as "17" and a negative value keeps its
            // minus sign, with no grouping or padding.
            Text(
                text = stat.toString(),
                color = statColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.h1
            )
        }
        // TextAlign.Center only affects a caption that wraps onto several lines, because the
        // column already centers the text block horizontally.
        Text(
            text = label,
            color = labelColor,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}

@Preview
@Composable
fun IconStatBox_Preview() {
    EmberTheme {
        IconStatBox(
            icon = R.drawable.ic_calendar,
            stat = 17,
            label = "Days",
            statColor = grey700,
            labelColor = grey500
        )
    }
}
