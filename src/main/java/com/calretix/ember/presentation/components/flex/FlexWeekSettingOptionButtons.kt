/*
 * Draws a three-segment selector for a flex-week night setting, always in the order Stay, Mix,
 * Rent. For each option, the composable compares it with the selected setting to choose the
 * background brush, corner rounding and text colour. Taps go to the caller's callback, or, for
 * options in the disabled map, to the notification presenter. Private extension properties give
 * each Setting its label and brush. A preview renders the control with no selection and no
 * handlers.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.common.FlexWeekNightSettingDisabledReason
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.extensions.solid
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground1
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.white
import com.calretix.ember.presentation.ui.theme.typography

@Composable
fun FlexWeekSettingOptionButtons(
    modifier: Modifier = Modifier,
    selected: Setting? = null,
    notificationPresenter: EMNotificationPresenter? = null,
    disabledOptions: Map<Setting, FlexWeekNightSettingDisabledReason> = emptyMap(),
    optionOnClick: ((Setting) -> Unit)? = null,
) {

    // The outer 4dp clip rounds only the ends of the whole strip, and the 1dp spacing leaves a
    // thin gap between adjacent segments.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp)),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This list, not the declaration order of Setting, fixes the left-to-right order. When
        // selected is null, no option matches, so all three render unselected.
        listOf(
            Setting.STAY,
            Setting.MIX,
            Setting.RENT,
        ).forEach { option ->
            val isSelected = option == selected
            // The list never changes, so this remember call runs at the same position on every
            // recomposition and each segment keeps its own interaction source.
            val interactionSource = remember { MutableInteractionSource() }

            // weight(1f) gives each of the three surfaces an equal third of the row's width. Only
            // the selected segment gets its own 4dp rounding; the others stay square.
            Surface(
                onClick = {
                    // Disabled options don't select; they show the error reason, if any
                    if (disabledOptions.containsKey(option)) {
                        // For example, with disabledOptions = {RENT: ErrorReason(e)}, tapping Rent
                        // shows e and tapping Stay calls optionOnClick(STAY).
                        val reason = disabledOptions[option]
                        // Any other kind of disabled reason, or a null presenter, makes the tap do
                        // nothing.
                        if (reason is FlexWeekNightSettingDisabledReason.ErrorReason) {
                            notificationPresenter?.show(error = reason.error)
                        }
                    } else {
                        // The composable never changes the selection itself; the caller must pass
                        // the new value back in as selected.
                        optionOnClick?.invoke(option)
                    }
                },
                modifier = Modifier
                    .semantics {
                        role = Role.Button
                    }
                    .clip(RoundedCornerShape(if (isSelected) 4.dp else 0.dp))
                    .then(Modifier.fillMaxSize())
                    .weight(1f),
                interactionSource = interactionSource,
            ) {
                // Unselected segments share a flat grey100 background whether or not they are
                // disabled; only the text colour marks a disabled option.
                Box(
                    modifier = Modifier
                        .background(
                            brush = if (isSelected) option.background else Brush.solid(grey100)
                        )
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        modifier = Modifier.offset(y = 2.dp),
                        text = option.label,
                        color = if (isSelected) {
                            white
                        } else if (disabledOptions.containsKey(option)) {
                            grey300
                        } else {
                            grey500
                        },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        style = typography.body1
                    )
                }
            }
        }
    }
}

private val String.Companion.stayOptionLabel: String get() = "Stay"

private val String.Companion.mixOptionLabel: String get() = "Mix"

private val String.Companion.rentOptionLabel: String get() = "Rent"

/**
 * With no else branch, this when compiles only if its branches cover every Setting, so a new
 * setting needs a label here.
 */
private val Setting.label: String
    get() {
        return when (this) {
            Setting.RENT -> {
                String.rentOptionLabel
            }
            Setting.STAY -> {
                String.stayOptionLabel
            }
            Setting.MIX -> {
                String.mixOptionLabel
            }
        }
    }

private val Setting.background: Brush
    get() {
        return when (this) {
            Setting.RENT -> {
                Brush.solid(flexWeekMixBackground2)
            }
            Setting.STAY -> {
                // Stay and Rent use the two endpoint colours, and Mix blends them as a
                // left-to-right gradient from Stay's colour to Rent's.
                Brush.solid(flexWeekMixBackground1)
            }
            Setting.MIX -> {
                Brush.horizontalGradient(
                    listOf(flexWeekMixBackground1, flexWeekMixBackground2)
                )
            }
        }
    }

@Preview
@Composable
fun FlexWeekSettingOptionButtons_Preview() {
    EmberTheme {
        // With selected left null and an empty disabled map, the preview shows three grey segments
        // in a 32dp-high strip.
        FlexWeekSettingOptionButtons(
            modifier = Modifier
                .padding(all = 24.dp)
                .height(32.dp)
        )
    }
}
