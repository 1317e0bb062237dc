/*
 * Builds the two sort options of a dropdown, Name and then ID. Each option is wired to a handler
 * object that holds the same five shared states. Choosing an item runs changeSort with that item's
 * criterion. The item labels are constant text, so the menu changes state only through these
 * handlers.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.calretix.ember.data.models.home.Home

@Composable
internal fun ColumnScope.ImpersonationScreenSortMenu(
    sortCriteria: MutableState<String>,
    sortedHomes: MutableState<List<Home>>,
    filteredHomes: MutableState<List<Home>>,
    filter: MutableState<String>,
    configDropdownVisible: MutableState<Boolean>
) {
    DropdownMenuItem(
        onClick = remember(sortCriteria, sortedHomes, filteredHomes, filter, configDropdownVisible) {
            ImpersonationScreenSortByName(
                sortCriteria = sortCriteria,
                sortedHomes = sortedHomes,
                filter = filter,
                filteredHomes = filteredHomes,
                configDropdownVisible = configDropdownVisible
            )
        },
        content = { Text("Name") }
    )
    DropdownMenuItem(
        onClick = remember(sortCriteria, sortedHomes, filteredHomes, filter, configDropdownVisible) {
            ImpersonationScreenSortById(
                sortCriteria = sortCriteria,
                sortedHomes = sortedHomes,
                filter = filter,
                filteredHomes = filteredHomes,
                configDropdownVisible = configDropdownVisible
            )
        },
        content = { Text("ID") }
    )
}
