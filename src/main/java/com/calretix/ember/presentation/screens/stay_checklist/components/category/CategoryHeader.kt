/*
 * Draws the clickable header of one checklist category as a collapsible section: a title on the
 * left and status icons on the right. The header holds no state of its own. The caller owns
 * `expanded` and must update it through `updateExpanded`, which drives both the title colour and
 * the chevron. `isLoading` and `isComplete` are separate flags, and their icons appear or
 * disappear with animation.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500

/**
 * The opt-in is needed because the Material `Card` overload that takes `onClick` is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CategoryHeader(
    modifier: Modifier = Modifier,
    title: String,
    isLoading: Boolean,
    isComplete: Boolean,
    expanded: Boolean,
    updateExpanded: (Boolean) -> Unit
) {
    // A click sends the inverse of the current `expanded` value. If the caller does not feed the
    // new value back in, the header stays as it is. The transparent background and zero elevation
    // make the card act only as a click target.
    Card(
        modifier = modifier,
        onClick = { updateExpanded(!expanded) },
        elevation = 0.dp,
        backgroundColor = Color.Transparent,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = if (expanded) primary500 else grey500,
                style = MaterialTheme.typography.body2
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two indicators do not exclude each other, so the spinner and the done icon
                // can show at the same time.
                AnimatedVisibility(visible = isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(12.dp))
                }
                AnimatedVisibility(visible = isComplete) {
                    Icon(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(R.drawable.ic_done),
                        tint = grey500,
                        contentDescription = CATEGORY_DONE_ICON_ACC_LAB
                    )
                }
                // When the section is expanded, the chevron points down and the label reads
                // "opened". When it is collapsed, it points up and reads "closed".
                Icon(
                    painter = painterResource(id = if (expanded) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up),
                    contentDescription = if (expanded) ACCORDION_OPENED_ICON_ACC_LAB else ACCORDION_CLOSED_ICON_ACC_LAB,
                    modifier = Modifier.size(12.dp),
                    tint = grey500
                )
            }
        }
    }
}

/**
 * These strings are the icons' content descriptions for accessibility services.
 */
private const val ACCORDION_OPENED_ICON_ACC_LAB = "Accordion opened icon"
private const val ACCORDION_CLOSED_ICON_ACC_LAB = "Accordion closed icon"
private const val CATEGORY_DONE_ICON_ACC_LAB = "Done icon"
