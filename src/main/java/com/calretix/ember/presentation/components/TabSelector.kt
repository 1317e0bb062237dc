/*
 * Draws a full-width row of equal-width, rounded cards, one per tab, and fills the card whose tab
 * equals selectedTab with selectedColor. The component keeps no state of its own: a click only
 * reports the tab through onSelected. The caller must store that tab and pass it back as
 * selectedTab before the highlight moves.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey100
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.Primary500
import com.calretix.ember.presentation.ui.theme.Suisse
import com.calretix.ember.presentation.ui.theme.White

/**
 * The opt-in is needed because the clickable Card overload that takes onClick is marked
 * experimental in Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TabSelector(
    modifier: Modifier = Modifier,
    selectedTab: Tab? = null,
    tabs: Array<Tab>,
    selectedColor: Color = Primary500,
    unselectedColor: Color = Grey100,
    onSelected: ((Tab) -> Unit)? = null
){
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Every card has weight 1f, so the cards split the row evenly after the 12dp gaps. For
        // example, 3 tabs in a 360dp row give (360 − 2×12) / 3 = 112dp each.
        tabs.forEach { tab ->
            val selected = tab == selectedTab
            Card(
                onClick = { onSelected?.invoke(tab) },
                modifier = Modifier
                    .height(36.dp)
                    .weight(weight = 1f),
                shape = RoundedCornerShape(32.dp),
                backgroundColor = if (selected) selectedColor else unselectedColor,
                elevation = 0.dp,
            ) {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center
                ) {
                    // The text colour follows the same selected flag as the background: White on
                    // selectedColor and Grey500 on unselectedColor.
                    Text(
                        text = tab.title,
                        modifier = Modifier.padding(
                            horizontal = 24.dp,
                            vertical = 8.dp
                        ),
                        color = if (selected) White else Grey500,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Suisse,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun TabSelector_preview() {
    EmberTheme {

    }
}
