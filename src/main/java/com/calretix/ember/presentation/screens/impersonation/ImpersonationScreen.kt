/*
 * Builds a Compose screen that loads homes once through the suspend loadHomes lambda and lists
 * them under a text filter and a sort menu. Data flows loadHomes to sortHomes into sortedHomes,
 * then filterHomes into filteredHomes, which EMLazyColumn shows. Both the filter field and the
 * sort menu rebuild filteredHomes from sortedHomes, so the shown list always uses the current sort
 * order and filter text. The top-level changeSort does the same steps as the menu's local helper,
 * but on state passed in.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.components.EMDropdownMenu
import com.calretix.ember.presentation.components.EMDropdownMenuItem
import com.calretix.ember.presentation.components.EMInvisibleIconButton
import com.calretix.ember.presentation.components.EMLazyColumn
import com.calretix.ember.presentation.components.EMTextField
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.components.EMTopBarNavIcon
import com.calretix.ember.presentation.components.LoadingDots
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey400

@Composable
fun ImpersonationScreen(
    modifier: Modifier = Modifier,
    loadHomes: suspend () -> List<Home> = { listOf() },
    backOnClick: (() -> Unit)? = null,
    homeOnClick: (Home) -> Unit = {}
) {
    // Plain remember keeps these values across recompositions, but not when the activity is
    // recreated.
    val filter = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    // Holds the whole loaded list in the current sort order; it is the only source the filter
    // reads from.
    val sortedHomes = remember { mutableStateOf(listOf<Home>()) }
    val filteredHomes = remember { mutableStateOf(listOf<Home>()) }
    val configDropdownVisible = remember { mutableStateOf(false) }
    // Starts as "Name", so the first load comes back sorted by name.
    val sortCriteria = remember { mutableStateOf("Name") }

    // Load the homes once, unless they are already loading or loaded
    LaunchedEffect(Unit) {
        // If loadHomes returned an empty list, this check does not stop a later run of the effect
        // from loading again.
        if (loading.value || sortedHomes.value.isNotEmpty()) return@LaunchedEffect

        loading.value = true

        // Sorting comes before filtering so the filtered list keeps the chosen order. If loadHomes
        // throws, the next lines are skipped and loading stays true, which keeps the list card
        // hidden.
        sortedHomes.value = sortHomes(loadHomes(), sortCriteria.value)
        filteredHomes.value = filterHomes(sortedHomes.value, filter.value)

        loading.value = false
    }

    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize(),
        topBar = {
            EMTopBar(
                title = "Impersonate",
                navigationIcon = {
                    if (backOnClick != null) EMTopBarNavIcon(onClick = backOnClick)
                }
            )
        },
        backgroundColor = grey100
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(all = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card {
                // Each edit filters sortedHomes rather than the previous filteredHomes, so
                // deleting characters brings back homes an earlier filter hid.
                EMTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = filter.value,
                    onValueChange = {
                        filter.value = it
                        filteredHomes.value = filterHomes(sortedHomes.value, filter.value)
                    },
                    label = { Text("Filter") },
                    placeholder = { Text("ID or Name") },
                    trailingIcon = {
                        Box {
                            // Opening the menu only sets the flag; the menu closes on dismiss or
                            // when changeSort runs.
                            EMInvisibleIconButton(onClick = { configDropdownVisible.value = true })

                            EMDropdownMenu(
                                expanded = configDropdownVisible.value,
                                onDismissRequest = { configDropdownVisible.value = false }
                            ) {
                                // The re-sort must come before the re-filter, or filteredHomes
                                // would keep the old order until the next edit.
                                fun changeSort(sort: String) {
                                    sortCriteria.value = sort
                                    sortedHomes.value = sortHomes(sortedHomes.value, sortCriteria.value)
                                    filteredHomes.value = filterHomes(sortedHomes.value, filter.value)
                                    configDropdownVisible.value = false
                                }

                                EMDropdownMenuItem(
                                    onClick = { changeSort("Name") }
                                ) { Text("Sort by Name") }

                                EMDropdownMenuItem(
                                    onClick = { changeSort("ID") }
                                ) { Text("Sort by ID") }
                            }
                        }
                    },
                    singleLine = true
                )
            }

            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Homes")

                // The dots show only while the first load is running.
                if (loading.value) LoadingDots(
                    modifier = Modifier.height(6.dp), color = grey400
                )
                Spacer(Modifier.fillMaxWidth())
            }

            // The list card is left out during loading, so an empty list is not shown before the
            // data arrives.
            if (!loading.value)
                Card { EMLazyColumn(homes = filteredHomes.value, onClick = homeOnClick) }
        }
    }
}

/**
 * Preview with two mock homes; backOnClick stays null, so the top bar shows no navigation icon.
 */
@Preview
@Composable
fun ImpersonationScreen_Preview() {
    EmberTheme {
        ImpersonationScreen(
            loadHomes = {
                listOf(
                    createMockHome(id = 1, name = "Home One"),
                    createMockHome(id = 2, name = "Home Two")
                )
            }
        )
    }
}

/**
 * sortHomes
 *
 * A function to sort a list of `Home`s.
 *
 * @param homes The list of `Home`s to sort.
 * @param sortCriteria The criteria upon which to sort [homes] (e.g. "Name" or "ID").
 * @return The sorted list of homes.
 */
private fun sortHomes(
    homes: List<Home>,
    sortCriteria: String
): List<Home> {
    // sortedBy returns a new list and is stable, so homes with equal keys keep their earlier
    // relative order. Any other criteria string returns the list unchanged. For example, "Name"
    // turns [Home Two, Home One] into [Home One, Home Two].
    return when {
        sortCriteria == "Name" -> homes.sortedBy { it.name }
        sortCriteria == "ID" -> homes.sortedBy { it.id }
        else -> homes
    }
}

/**
 * filterHomes
 *
 * A function to filter a list of `Home`s by string matching.
 *
 * @param homes The list of `Home`s to filter.
 * @param filter A text argument to filter [homes] with; blank keeps all of them.
 * @return The filtered list of `Home`s.
 */
internal fun filterHomes(
    homes: List<Home>,
    filter: String
): List<Home> {
    return homes.let {
        // The filter is trimmed first, so a whitespace-only filter keeps every home. A filter of "
        // 2 " becomes "2" and matches homes with id 2 or 12, and any name containing "2", because
        // both checks are substring matches.
        val f = filter.trim()
        if (f.isNotEmpty()) it.filter { home ->
            home.name.contains(f, ignoreCase = true) ||
                    home.id.toString().contains(f, ignoreCase = true)
        } else it
    }
}

/**
 * Applies [sort] to the loaded homes, rebuilds the filtered list from them and closes the sort
 * menu, as a pick from the menu does.
 */
internal fun changeSort(
    sortCriteria: MutableState<String>,
    sortedHomes: MutableState<List<Home>>,
    filter: MutableState<String>,
    filteredHomes: MutableState<List<Home>>,
    configDropdownVisible: MutableState<Boolean>,
    sort: String
) {
    // Same order as the menu's local helper: set the criteria, re-sort, then re-filter with the
    // current text, then close the menu.
    sortCriteria.value = sort
    sortedHomes.value = sortHomes(sortedHomes.value, sortCriteria.value)
    filteredHomes.value = filterHomes(sortedHomes.value, filter.value)
    configDropdownVisible.value = false
}
