/*
 * Renders the homes list header as an item of a lazy list, passing the homes list through
 * unchanged.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.screens.user_landing.home_tab.components.HomesListHeader

@Composable
internal fun LazyItemScope.HomesListHeaderItem(homes: List<Home>) {
    // The three padding calls stack, giving 24dp above, 12dp below and 24dp on both sides.
    HomesListHeader(
        Modifier
            .padding(top = 24.dp)
            .padding(bottom = 12.dp)
            .padding(horizontal = 24.dp),
        homes,
    )
}
