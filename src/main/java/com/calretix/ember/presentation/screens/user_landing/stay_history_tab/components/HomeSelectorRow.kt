/*
 * Renders a horizontally scrolling row of pill-shaped filter buttons: an "All" button followed by
 * one button per home, with the button matching the selected home ID highlighted. A click only
 * reports the chosen ID through the callback, null for All. The caller owns the selection, so the
 * highlight moves only once the new ID is passed back in.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.white

@Composable
private fun HomeSelectorRowButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    label: String,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(32.dp)
    // The selected flag drives background, elevation and text colour together: a selected button
    // is raised to 8dp and shows white text on primary500.
    Card(
        onClick = onClick,
        modifier = modifier.height(36.dp),
        shape = shape,
        backgroundColor = if (selected) primary500 else grey100,
        elevation = if (selected) 8.dp else 1.dp
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 8.dp
            ),
            color = if (selected) white else grey500,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = suisse,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A null selectedHomeID selects All; a non-null ID that matches no home leaves every button
 * unhighlighted.
 */
@Composable
fun HomeSelectorRow(
    selectedHomeID: Int?,
    homes: List<Home>,
    selectFN: (id: Int?) -> Unit
) {
    // Spacing between buttons comes from spacedBy, but the 24dp outer inset at each end comes from
    // padding on the first and last buttons.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // First button for selecting ALL
        HomeSelectorRowButton(
            modifier = Modifier.padding(start = 24.dp,),
            selected = selectedHomeID == null,
            label = "All",
            onClick = { selectFN(null) }
        )

        // Only the last home gets end padding; with three homes, index 2 gets 24dp. With no homes,
        // All shows alone with no trailing inset. Homes sharing an ID are highlighted together.
        homes.forEachIndexed { index, home ->
            HomeSelectorRowButton(
                modifier = Modifier.padding(
                    end = if (index == homes.size-1) { 24.dp } else { 0.dp },
                ),
                selected = selectedHomeID == home.id,
                label = home.name,
                onClick = { selectFN(home.id) }
            )
        }
    }
}
