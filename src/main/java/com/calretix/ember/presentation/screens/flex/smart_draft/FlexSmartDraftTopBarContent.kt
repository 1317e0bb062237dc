/*
 * Draws the screen's top bar with a title built from the draft's year and a back icon. The icon is
 * disabled while the shared state is loading, so a user cannot navigate away mid-operation.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMTopBar

internal class FlexSmartDraftTopBarContent(
    private val modifier: Modifier,
    private val state: FlexSmartDraftScreenState,
    private val backOnClick: (() -> Unit)?,
) {

    @Composable
    operator fun invoke() {
        EMTopBar(
            modifier = modifier,
            title = String.screenTitle(state.draft.year),
            navigationIcon = {
                BackNavigationIcon(enabled = !state.loading) { backOnClick?.invoke() }
            },
        )
    }
}
