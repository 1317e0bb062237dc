/*
 * Clears refreshing only after refreshData returns; if it throws, refreshing stays unchanged.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.runtime.MutableState

suspend fun pullToRefreshRefresh(refreshData: suspend () -> Unit, refreshing: MutableState<Boolean>) {
    refreshData()
    refreshing.value = false
}
