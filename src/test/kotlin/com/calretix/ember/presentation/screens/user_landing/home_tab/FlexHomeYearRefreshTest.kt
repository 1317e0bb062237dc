/*
 * Runs handleFlexHomeYearRefresh twice on shared lists, once with a refresh that succeeds and once
 * with one that throws. The first refresh sees its home and year pair already in loading. Both
 * pairs leave loading, only the successful one enters refreshed, and the exception does not
 * escape.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlexHomeYearRefreshTest {
    @Test
    fun aRefreshedHomeYearLeavesLoadingForRefreshedAndAFailedOneIsNotMarkedRefreshed() = runBlocking {
        val loading = mutableStateListOf<Pair<Int, Int>>()
        val refreshed = mutableStateListOf<Pair<Int, Int>>()
        val seenWhileLoading = mutableListOf<List<Pair<Int, Int>>>()

        handleFlexHomeYearRefresh(loading, 7, 2031, { _, _ -> seenWhileLoading += loading.toList() }, refreshed)
        handleFlexHomeYearRefresh(loading, 8, 2031, { _, _ -> throw IllegalStateException("offline") }, refreshed)

        assertEquals(listOf(listOf(7 to 2031)), seenWhileLoading)
        assertEquals(listOf<Pair<Int, Int>>(), loading.toList())
        assertEquals(listOf(7 to 2031), refreshed.toList())
    }
}
