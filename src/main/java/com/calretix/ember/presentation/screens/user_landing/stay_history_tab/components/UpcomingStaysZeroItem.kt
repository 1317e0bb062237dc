/*
 * Renders the empty-state card for upcoming stays and passes the nullable book-a-stay callback
 * through unchanged.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class UpcomingStaysZeroItem(private val bookAStayOnClick: (() -> Unit)?) {

    /**
     * The two padding calls stack, giving 24 dp on each side and 12 dp below the card.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) = UpcomingStaysZeroStateCard(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 12.dp),
        bookAStayOnClick = bookAStayOnClick,
    )
}
