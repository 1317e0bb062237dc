/*
 * Menu-item handler that calls changeSort with the "Name" criterion and hands it the shared sort,
 * list, filter and dropdown states.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.home.Home

internal class ImpersonationScreenSortByName(
    private val sortCriteria: MutableState<String>,
    private val sortedHomes: MutableState<List<Home>>,
    private val filter: MutableState<String>,
    private val filteredHomes: MutableState<List<Home>>,
    private val configDropdownVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The "Name" string here matches the visible label of its menu item.
        changeSort(
            sortCriteria,
            sortedHomes,
            filter,
            filteredHomes,
            configDropdownVisible,
            "Name"
        )
    }
}
