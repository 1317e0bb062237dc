/*
 * Handles filter text input by storing the trimmed text, then rebuilding the filtered list from
 * the sorted list.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.home.Home

internal class ImpersonationScreenFilterChange(
    private val filter: MutableState<String>,
    private val sortedHomes: MutableState<List<Home>>,
    private val filteredHomes: MutableState<List<Home>>
) : (String) -> Unit {
    override fun invoke(it: String) {
        filter.value = it.trim()
        // Reads filter.value after the trim above, so " ab " filters by "ab".
        filteredHomes.value =
            filterHomes(sortedHomes.value, filter.value)
    }
}
