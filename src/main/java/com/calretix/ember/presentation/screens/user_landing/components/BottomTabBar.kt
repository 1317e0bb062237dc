/*
 * Draws the landing screen's bottom navigation bar with its HOMES and STAYS tabs. It reports taps
 * through a callback instead of holding selection state, so the caller must pass the chosen tab
 * back as selectedTab for the highlight to move. BottomTabBar sets the bar's shape, height and
 * optional circular cutout for a floating button. BottomTabBarTab renders each tab from the
 * private icon, description and title mappings below.
 */
package com.calretix.ember.presentation.screens.user_landing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.calretix.ember.R
import com.calretix.ember.presentation.screens.user_landing.UserLandingScreenTab
import com.calretix.ember.presentation.ui.theme.Gray9
import com.calretix.ember.presentation.ui.theme.White

/**
 * These mappings use exhaustive when expressions with no else branch, so a new tab value won't
 * compile until it gets an icon, description and title here.
 */
private val UserLandingScreenTab.icon: Int get() = when (this) {
    UserLandingScreenTab.HOMES -> R.drawable.ic_home_outline
    UserLandingScreenTab.STAYS -> R.drawable.ic_bed_outline
}

private val UserLandingScreenTab.contentDescription: String get() = when (this) {
    UserLandingScreenTab.HOMES -> "Home icon"
    UserLandingScreenTab.STAYS -> "Stays icon"
}

private val UserLandingScreenTab.title: String get() = when (this) {
    UserLandingScreenTab.HOMES -> "Home"
    UserLandingScreenTab.STAYS -> "Stays"
}

/**
 * Stacks the icon and label, shifted sideways by offset, and adds a selection marker beneath them
 * only when selected.
 */
@Composable
private fun BottomTabBarTab(
    tab: UserLandingScreenTab,
    selected: Boolean,
    offset: Dp,
    onClick: () -> Unit
) {
    // Only the unselected color is set here; a selected tab keeps the Tab default, which follows
    // the primary content color the TabRow provides.
    Tab(selected, onClick, unselectedContentColor = Gray9) {
        Column(
            modifier = Modifier.offset(x = offset),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(tab.icon),
                contentDescription = tab.contentDescription,
                modifier = Modifier.size(18.dp)
            )
            Text(tab.title)
            // Unselected tabs get no placeholder, so their column is 4dp shorter; Arrangement.Top
            // keeps the icon and label pinned to the top either way.
            if (selected) {
                // The marker is an 8dp-wide, 4dp-thick primary bar with rounded ends.
                Divider(
                    modifier = Modifier
                        .width(8.dp)
                        .clip(
                            RoundedCornerShape(8.dp)
                        ),
                    color = MaterialTheme.colors.primary, thickness = 4.dp
                )
            }
        }
    }
}

@Composable
fun BottomTabBar(
    supportsFloatingButton: Boolean,
    selectedTab: UserLandingScreenTab,
    onTabSelected: (UserLandingScreenTab) -> Unit
) {
    // The bar's height is the bottom inset of 8 * 9.dp = 72dp. Only the top corners are rounded,
    // and the circular cutout appears only when supportsFloatingButton is true.
    BottomAppBar(
        modifier = Modifier
            .windowInsetsBottomHeight(WindowInsets(bottom = 8 * 9.dp))
            .clip(
                RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            ),
        backgroundColor = White,
        contentColor = MaterialTheme.colors.primary,
        cutoutShape = if (supportsFloatingButton) CircleShape else null
    ) {
        TabRow(
            selectedTabIndex = selectedTab.index,
            modifier = Modifier.fillMaxSize(),
            backgroundColor = White,
            contentColor = MaterialTheme.colors.primary,
            // The selected tab draws its own marker, so the row shows no indicator
            indicator = { }
        ) {
            // Tabs are pushed apart to leave room for the floating button cutout
            BottomTabBarTab(
                tab = UserLandingScreenTab.HOMES,
                selected = selectedTab == UserLandingScreenTab.HOMES,
                offset = (if (supportsFloatingButton) -17 else 0).dp,
                onClick = { onTabSelected(UserLandingScreenTab.HOMES) }
            )
            // STAYS moves 17dp right, mirroring HOMES at -17dp, which leaves a 34dp gap at the
            // center. Without a floating button, both offsets are 0.
            BottomTabBarTab(
                tab = UserLandingScreenTab.STAYS,
                selected = selectedTab == UserLandingScreenTab.STAYS,
                offset = (if (supportsFloatingButton) 17 else 0).dp,
                onClick = { onTabSelected(UserLandingScreenTab.STAYS) }
            )
        }
    }
}

/**
 * Shows the bar with the cutout and HOMES selected; the empty callback means taps change nothing.
 */
@Preview
@Composable
fun BottomTabBar_preview() {
    BottomTabBar(
        supportsFloatingButton = true,
        selectedTab = UserLandingScreenTab.HOMES
    ) { }
}
