/*
 * Calls the impersonation screen's helper functions directly on snapshot state, without composing
 * anything. changeSort reorders the homes, reapplies the current filter to the new order and
 * closes the dropdown, and filterHomes is also checked on its own.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.runtime.mutableStateOf
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.debug.createMockHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ImpersonationScreenTest {
    @Test
    fun changingTheSortKeepsTheFilterAndClosesTheMenu() {
        val homes = listOf(
            createMockHome(id = 12, name = "Harbor Loft"),
            createMockHome(id = 3, name = "Aspen Ridge"),
            createMockHome(id = 21, name = "Juniper Cabin"),
        )
        val sortCriteria = mutableStateOf("Name")
        val sortedHomes = mutableStateOf(homes)
        // The filter has spaces around the 1. Ids 12 and 21 still match, so the spaces are dropped
        // before matching.
        val filter = mutableStateOf(" 1 ")
        val filteredHomes = mutableStateOf(listOf<Home>())
        val dropdown = mutableStateOf(true)

        // Sorting by ID gives 3, 12, 21, a numeric order and not the text order 12, 21, 3.
        changeSort(sortCriteria, sortedHomes, filter, filteredHomes, dropdown, "ID")
        assertEquals(listOf(3, 12, 21), sortedHomes.value.map { it.id })
        // The filter matches a part of the id or, ignoring case, of the name.
        assertEquals(listOf(12, 21), filteredHomes.value.map { it.id })
        // The dropdown is closed by the sort change.
        assertFalse(dropdown.value)

        changeSort(sortCriteria, sortedHomes, filter, filteredHomes, dropdown, "Name")
        assertEquals(listOf("Aspen Ridge", "Harbor Loft", "Juniper Cabin"), sortedHomes.value.map { it.name })
        // filterHomes matches lower-case "junip" against "Juniper Cabin", and only that home
        // passes.
        assertEquals(listOf("JUNIPER"), filterHomes(sortedHomes.value, "junip").map { it.name.uppercase().substringBefore(" ") })
    }
}
