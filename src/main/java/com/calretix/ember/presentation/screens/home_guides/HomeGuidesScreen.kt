/*
 * Shows a home's guides as a scrolling list. The list has an optional home picker, an optional
 * guide picker, and one expandable accordion for each category of the chosen guide.
 * HomeGuidesScreen owns three pieces of state: the selected home id, the selected guide, and a map
 * of expanded category ids. It hands these MutableState holders to homeGuidesItems, whose pickers
 * write back into them. Picking a home re-creates the guide and expansion state through remember
 * keys, while picking a guide clears expansion directly. The top bar title is worked out from the
 * guide types across every home.
 */
package com.calretix.ember.presentation.screens.home_guides

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.Scaffold
import com.calretix.ember.data.models.guide.Guide
import com.calretix.ember.data.models.guide.GuideType
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.components.ChipSelector
import com.calretix.ember.presentation.screens.home_guides.components.CategoryAccordion
import com.calretix.ember.presentation.screens.home_guides.components.HomeSelector
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.ui.theme.EmberTheme

private val String.Companion.homeGuideTitle get() = "Home guide"

/**
 * This is also the title when there are no guides at all, because any() over an empty flattened
 * list is false.
 */
private val String.Companion.schedulingGuideTitle get() = "Scheduling"

val String.Companion.selectHomeLabel get() = "Select home"

/**
 * The initial ids only seed state on first composition. selectedHomeID is remembered without a
 * key, so a later change to initialSelectedHomeID does not move the selection.
 */
@Composable
fun HomeGuidesScreen(
    modifier: Modifier = Modifier,
    homes: List<Home>,
    guides: Map<Int, List<Guide>>,
    initialSelectedHomeID: Int? = null,
    initialGuideID: String? = null,
    backOnClick: () -> Unit = {},
) {
    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize(),
        topBar = {
            EMTopBar(
                // Any guide other than a scheduling one makes this a general home guide
                title = if (guides.values.flatten()
                        .any { it.type != GuideType.SCHEDULING }
                ) String.homeGuideTitle else String.schedulingGuideTitle,
                navigationIcon = {
                    BackNavigationIcon(onClick = backOnClick)
                },
            )
        },
        content = { padding ->
            val selectedHomeID = remember { mutableStateOf(initialSelectedHomeID ?: homes.firstOrNull()?.id) }
            val selectedGuide = remember(selectedHomeID.value) {
                // This is keyed on the selected home, so switching homes throws away the chip
                // choice and starts over. expandedGroups below is keyed the same way and resets
                // too.
                mutableStateOf(
                    if (initialSelectedHomeID == selectedHomeID.value) {
                        guides[selectedHomeID.value]?.firstOrNull { it.id == initialGuideID }
                    } else {
                        guides[selectedHomeID.value]?.firstOrNull()
                    }
                )
            }
            val expandedGroups = remember(selectedHomeID.value) { mutableStateOf(mapOf<String, Boolean>()) }

            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // This runs inside the LazyColumn content lambda, which reads the state values, so
                // any write from the pickers rebuilds the item list.
                homeGuidesItems(
                    homes = homes,
                    guides = guides,
                    selectedHomeID = selectedHomeID,
                    selectedGuide = selectedGuide,
                    expandedGroups = expandedGroups,
                )
            }
        },
    )
}

/**
 * The home picker (when there is more than one home), the picker of the selected home's guides
 * (when it has more than one), then one accordion per category of the selected guide.
 */
private fun LazyListScope.homeGuidesItems(
    homes: List<Home>,
    guides: Map<Int, List<Guide>>,
    selectedHomeID: MutableState<Int?>,
    selectedGuide: MutableState<Guide?>,
    expandedGroups: MutableState<Map<String, Boolean>>,
) {
    // With one home or none, the label and picker are left out, and the initial or first home
    // stays the only selection.
    if (homes.size > 1) {
        item {
            Text(
                modifier = Modifier.padding(horizontal = 24.dp),
                text = String.selectHomeLabel,
                style = MaterialTheme.typography.body2,
            )
        }
        item {
            // Writing the new id changes the key of the remembered guide and expansion state,
            // which resets both.
            HomeSelector(
                contentPadding = PaddingValues(horizontal = 24.dp),
                homes = homes,
                selectedHomeID = selectedHomeID.value,
                onHomeSelected = { selectedHomeID.value = it },
            )
        }
    }
    // orEmpty covers both a null selected id and a home that has no entry in guides.
    val homeGuides = guides[selectedHomeID.value].orEmpty()
    // A lone guide needs no picker, since it is already selected by default unless initialGuideID
    // did not match it.
    if (homeGuides.size > 1) {
        item {
            // Picking a guide clears every expanded flag, so the new guide's accordions start
            // collapsed even if category ids repeat across guides.
            ChipSelector(
                contentPadding = PaddingValues(horizontal = 24.dp),
                selected = selectedGuide.value,
                items = homeGuides,
                itemText = { it.name },
                onSelect = {
                    selectedGuide.value = it
                    expandedGroups.value = mapOf()
                },
            )
        }
    }
    // Keys are category ids, so they must be unique within a guide, because LazyColumn rejects
    // duplicate keys. A missing map entry reads as collapsed. Each toggle assigns a new map, the
    // old one plus one pair, so the state registers a change and recomposes.
    items(selectedGuide.value?.categories.orEmpty(), key = { it.id }) { category ->
        CategoryAccordion(
            modifier = Modifier.padding(horizontal = 24.dp),
            category = category,
            expanded = expandedGroups.value[category.id] ?: false,
            onExpandedClick = { expandedGroups.value = expandedGroups.value + (category.id to it) },
        )
    }
    // This item is appended after the categories in every case, including when no guide is
    // selected.
    item(content = ComposableSingletonsHomeGuidesScreen.lambda_1)
}

/**
 * Six mock homes with one guide of each type; the preview opens on the first home's first guide.
 */
@Preview
@Composable
fun HomeGuidesScreen_Preview() {
    EmberTheme {
        ComposableSingletonsHomeGuidesScreen.lambda_2()
    }
}
