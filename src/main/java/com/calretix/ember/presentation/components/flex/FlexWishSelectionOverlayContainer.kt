package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.presentation.components.HighlightViewOverlay
import com.calretix.ember.presentation.screens.flex.components.HighlightActionButtons
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Defined on String.Companion so call sites read String.editBtn; private to this file.
 */
private val String.Companion.editBtn: String
    get() = "Edit"

private val String.Companion.removeBtn: String
    get() = "Remove"

// Maps list item ids to their layout coordinates so the overlay can locate the selected item
val LocalWishSelectionListItemLocator: ProvidableCompositionLocal<MutableMap<Int, LayoutCoordinates>> =
    compositionLocalOf { mutableMapOf() }
@get:JvmName("localWishSelectionListItemLocator") val localWishSelectionListItemLocator = LocalWishSelectionListItemLocator

/**
 * Loading is tri-state: null and false both count as idle, and only true disables Edit and Remove
 * and stops a tap outside from closing the overlay. A null selectedBlock gives no selected id and
 * no highlight view.
 */
@Composable
fun FlexWishSelectionOverlayContainer(
    modifier: Modifier = Modifier,
    maxRanking: Int = 52,
    selectedBlock: Block? = null,
    loading: Boolean? = null,
    editOnClick: (() -> Unit)? = null,
    removeOnClick: (() -> Unit)? = null,
    closeOnClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) =
    HighlightViewOverlay(
        modifier = modifier,
        providable = LocalWishSelectionListItemLocator,
        selected = selectedBlock?.id,
        highlightContent = { size ->
            selectedBlock?.let {
                // Drawn at the size passed in by the overlay, so the highlighted copy matches the
                // list item it covers.
                FlexWeekRankingListItem(
                    modifier = Modifier.size(size),
                    block = it,
                    maxRanking = maxRanking,
                    selected = true,
                )
            }
        },
        actionContent = {
            HighlightActionButtons(
                primaryText = String.editBtn,
                primaryEnabled = loading != true,
                primaryOnClick = editOnClick,
                secondaryText = String.removeBtn,
                secondaryEnabled = loading != true,
                secondaryOnClick = removeOnClick
            )
        },
        closeOnClick = if (loading == true) null else closeOnClick,
        content = content
    )

@Preview
@Composable
fun FlexWishSelectionOverlayContainer_Preview() {
    EmberTheme {
        // Uses the defaults, so no block is selected and no handlers are set.
        FlexWishSelectionOverlayContainer {}
    }
}
