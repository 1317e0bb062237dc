/*
 * Draws the screen's top bar from a Home, using its primary image as background, a fixed title,
 * and a back button routed to the delegate.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.runtime.Composable

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.screens.flex.components.HomeImageTopBar

internal class HomeTopBarContent(
    private val home: Home,
    private val delegate: FlexWeekSettingsScreenDelegate?
) {
    @Composable
    operator fun invoke() {
        HomeImageTopBar(
            title = String.title,
            backgroundImageURL = home.primaryImage,
            backOnClick = { delegate?.onBackClick() }
        )
    }
}
