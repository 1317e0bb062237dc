/*
 * Draws a horizontally scrolling row of chips, one per item, and colours the chip whose id matches
 * the selected item as active. Selection state lives with the caller: a tap only reports the item
 * through onSelect, and the caller passes the new selection back in. The preview holds that state
 * in a remembered variable and toggles it on each tap.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.Identifiable
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * Items match on id alone, so selected can be a different instance from the one in the list. A
 * null selection highlights no chip, and if several items share an id, all of them are
 * highlighted. An empty list renders an empty row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <ID, T : Identifiable<ID>> ChipSelector(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    selected: T? = null,
    items: List<T>,
    itemText: (T) -> String,
    onSelect: (T) -> Unit
) {
    // Because padding comes after horizontalScroll, contentPadding pads the scrolled content
    // rather than the viewport, so the edge gap moves with the chips instead of staying fixed.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The id comparison runs separately for the background and the content colour, and both
        // always agree: primary500 on white when selected, grey100 with grey500 otherwise.
        items.forEach { item ->
            Chip(
                onClick = { onSelect(item) },
                shape = RoundedCornerShape(32.dp),
                colors = ChipDefaults.chipColors(
                    backgroundColor = if (item.id == selected?.id) primary500 else grey100,
                    contentColor = if (item.id == selected?.id) white else grey500
                )
            ) {
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 5.dp)
                        .padding(horizontal = 16.dp),
                    text = itemText(item),
                    fontWeight = FontWeight.Bold,
                    style = typography.body1
                )
            }
        }
    }
}

@Preview(widthDp = 375, heightDp = 812, backgroundColor = 0xFFF5F5F6, showBackground = true, showSystemUi = false)
@Composable
fun ChipSelector_Preview() {
    EmberTheme {
        // Starts as null, so no chip is highlighted on first render.
        var selected: StringId? by remember { mutableStateOf(null) }
        Box(modifier = Modifier.fillMaxSize()) {
            // The string "123" is chunked into "1", "2" and "3", which become StringId(0, "1"),
            // StringId(1, "2") and StringId(2, "3"); the "Nothing" fallback only shows for an
            // empty name.
            ChipSelector(
                modifier = Modifier.background(white),
                contentPadding = PaddingValues(horizontal = 16.dp),
                items = "123"
                    .chunked(1)
                    .mapIndexed { i, s -> i.toStringId(name = s) },
                selected = selected,
                itemText = { i -> i.name.ifEmpty { "Nothing" } },
                onSelect = {
                    selected = if (it.id != selected?.id) {
                        // Tapping an unselected chip selects it; for example, with nothing
                        // selected, tapping id 1 selects it.
                        it
                    } else {
                        // Tapping the chip that is already selected clears the selection, so
                        // tapping id 1 a second time sets it back to null.
                        null
                    }
                }
            )
        }
    }
}

/**
 * A preview item: an Int id with the name its chip shows.
 */
private data class StringId(override val id: Int, val name: String) : Identifiable<Int>

private fun Int.toStringId(name: String) = StringId(id = this, name = name)
