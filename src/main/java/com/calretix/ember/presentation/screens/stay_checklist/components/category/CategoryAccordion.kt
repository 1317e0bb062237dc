/*
 * Renders one checklist category as a collapsible white card and builds the state object that
 * drives it. rememberCategoryAccordionState wraps the category and expanded flag in Compose state
 * and passes them, with the delegate and checklist type, to a CategoryAccordionState.
 * CategoryAccordion reads that state for the header and body, and the header's toggle writes
 * state.expanded back, which recomposes the accordion and its edge highlight.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.category

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.stay_checklist.Category
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.presentation.components.BaseAccordionView
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.white

@Composable
fun rememberCategoryAccordionState(
    delegate: CategoryAccordionDelegate? = null,
    checklistType: StayChecklistType,
    initialCategory: Category,
    initialExpanded: Boolean = false
): CategoryAccordionState {
    // Each value gets its own MutableState, keyed on the initial value, so a different
    // initialCategory or initialExpanded creates a new holder.
    val category = remember(initialCategory) { mutableStateOf(initialCategory) }
    val expanded = remember(initialExpanded) { mutableStateOf(initialExpanded) }
    // This remember has no keys, so the CategoryAccordionState built on first composition is
    // reused on every recomposition and keeps the holders it received then.
    return remember {
        CategoryAccordionState(
            delegate,
            checklistType,
            category,
            expanded
        )
    }
}

@Composable
fun CategoryAccordion(
    modifier: Modifier = Modifier,
    state: CategoryAccordionState
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = white,
    ) {
        // Box draws its children in order, so CategoryActiveEdge paints over the accordion, and
        // matchParentSize sizes it to the Box without changing the Box's measured size.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The body gets the state object itself as its delegate, and a null comments value
            // reaches it as an empty string.
            BaseAccordionView(
                expanded = state.expanded,
                header = {
                    CategoryHeader(
                        title = state.category.name,
                        isLoading = state.isLoading,
                        isComplete = state.category.isComplete,
                        expanded = state.expanded,
                        updateExpanded = { state.expanded = it }
                    )
                },
                content = {
                    CategoryBody(
                        delegate = state,
                        checklistType = state.checklistType,
                        desc = state.category.desc,
                        questions = state.category.questions,
                        additionalCommentsEnabled = state.category.additionalCommentsEnabled,
                        commentsRequired = state.category.commentsRequired,
                        comments = state.category.comments ?: "",
                        commentsPlaceholder = state.category.commentsPlaceholder
                    )
                }
            )

            // Cosmetic Element
            CategoryActiveEdge(
                modifier = Modifier.matchParentSize(),
                active = state.expanded
            )
        }
    }
}

/**
 * No delegate is passed here, so the preview state uses the default null delegate.
 */
@Preview(showBackground = true)
@Composable
fun CategoryAccordion_Preview() {
    EmberTheme {
        CategoryAccordion(
            state = rememberCategoryAccordionState(
                initialCategory = Category(id = "stay-category-1", name = "Example category", desc = "Example description"),
                initialExpanded = true,
                checklistType = StayChecklistType.CHECK_IN
            )
        )
    }
}
