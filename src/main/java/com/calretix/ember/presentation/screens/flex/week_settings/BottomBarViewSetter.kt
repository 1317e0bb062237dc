/*
 * Stores a composable bottom-bar slot in shared Compose state, so a caller can replace the
 * screen's bottom bar or clear it by passing null.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class BottomBarViewSetter(
    private val bottomBarViewState: MutableState<(@Composable () -> Unit)?>,
) : ((@Composable () -> Unit)?) -> Unit {

    override fun invoke(view: (@Composable () -> Unit)?) {
        bottomBarViewState.value = view
    }
}
