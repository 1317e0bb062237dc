/*
 * Builds the auto-upgrades step card for the setup wizard by handing fixed text, an icon and the
 * caller's callbacks to ProgressCard, with a grid of week blocks as its content. The card texts
 * come from private extension properties on String.Companion at the end of the file.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.presentation.components.BasicGrid
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.flex.FlexWeekGridItem
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Blocks are shown in ascending pickNumber order whatever order the caller passes.
 * pickWeeksOnClick drives both the primary button and the grid. Setting hideSkip passes null as
 * the secondary label, alongside skipOnClick.
 */
@Composable
fun AutoUpgradesProgressCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    expanded: Boolean = true,
    completed: Boolean = false,
    blocks: List<Block> = listOf(),
    maxRank: Int = 52,
    hideSkip: Boolean = false,
    pickWeeksOnClick: (() -> Unit)? = null,
    skipOnClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) = ProgressCard(
    modifier = modifier,
    completed = completed,
    enabled = enabled,
    expanded = expanded,
    icon = EMIcon.fileRotate,
    title = String.title,
    previewDescription = String.previewDesc,
    description = String.desc,
    primaryButton = String.primaryBtn,
    secondaryButton = if (hideSkip) null else String.secondaryBtn,
    onClick = onClick,
    primaryButtonOnClick = pickWeeksOnClick,
    secondaryButtonOnClick = skipOnClick,
    content = {
        // Tapping anywhere on the week grid opens the week picker
        BasicGrid(
            modifier = Modifier.clickable {
                // The safe call makes a tap on the grid do nothing when no picker callback was
                // supplied.
                pickWeeksOnClick?.invoke()
            },
            rowArrangement = Arrangement.spacedBy(16.dp),
            items = blocks.sortedBy { it.pickNumber }
        ) { block ->
            FlexWeekGridItem(
                modifier = Modifier.scale(.9f),
                block = block,
                maxRank = maxRank
            )
        }
    }
)

/**
 * Uses the default empty block list, so only the card chrome and texts show at the fixed 512 dp
 * height.
 */
@Composable
fun AutoUpgradesProgressCard_Preview() = EmberTheme {
    AutoUpgradesProgressCard(
        modifier = Modifier.height(512.dp),
        expanded = true
    )
}

/**
 * Getters on String.Companion let the card read these texts as String.title and the like, and keep
 * them private to this file.
 */
private val String.Companion.title get() = "Auto Upgrades"
private val String.Companion.previewDesc get() = "Select the weeks you’d like to upgrade."
private val String.Companion.desc get() = "Select the weeks you’d like to upgrade for a more rentable week " +
"(when available). You’ll be notified when weeks are upgraded."
private val String.Companion.primaryBtn get() = "Select Weeks to Upgrade"
private val String.Companion.secondaryBtn get() = "Skip This Step For Now"
