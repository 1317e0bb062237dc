/*
 * Defines three composable lambdas for previews: an info icon button for a column, a padded white
 * rounded card with a text label for an animated-visibility scope, and a screen with two settings
 * list items in a centered white column. The third lambda keeps one remembered boolean. The first
 * item reads it to decide whether to draw its card content and flips it from its option click,
 * while the second item gets only the date range.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.presentation.ui.theme.white

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

// <editor-fold desc="Lambdas">
internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
    IconButton(onClick = {},) {
        // With no content description, accessibility services treat the icon as decorative, and
        // the empty onClick means a tap does nothing.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.info_outline_24px),
            contentDescription = null
        )
    }
}
/**
 * The first 16dp padding sits outside the white rounded background as a margin, and the second
 * sits inside it, spacing the text from the card edge.
 */
internal val `lambda-2`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier
        .padding(16.dp)
        .background(
            Color.White, RoundedCornerShape(16.dp)
        )
        .padding(16.dp)) {
        Text("Spanish")
    }
}

// Preview content: one item with a setting for next week, one without.
internal val `lambda-3`: @Composable () -> Unit = {
    val startDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
    val endDate = startDate.plusWeeks(1)

    var settingExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .background(white)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TemporalAdjusters.next picks the first Tuesday strictly after today: on a Monday
        // startDate is tomorrow, and on a Tuesday it is seven days ahead; endDate is always one
        // week later.
        FlexWeeksSettingListItem(
            startDate = startDate,
            endDate = endDate,
            rank = 31,
            setting = Setting.MIX,
            content = {
                if (settingExpanded) {
                    // settingExpanded starts false, so this card stays hidden until the first
                    // option click, and remember keeps the value across recompositions.
                    Box(modifier = Modifier
                        .padding(16.dp)
                        .background(
                            Color.White, RoundedCornerShape(16.dp)
                        )
                        .padding(16.dp)) {
                        Text("Spanish")
                    }
                }
            },
            optionOnClick = {
                settingExpanded = !settingExpanded
            }
        )

        // Only the dates are passed, so the other parameters take their defaults.
        FlexWeeksSettingListItem(
            startDate = startDate,
            endDate = endDate
        )
    }
}
// </editor-fold>
