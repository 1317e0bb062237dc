/*
 * Shows a booking step as a fixed header above a scrolling lazy list, and renders a whole step in
 * a Material Scaffold for previewing. StepScaffold hands the caller's list state, padding and
 * arrangement straight to the list, so the caller who supplies bodyState owns the scroll position.
 * PreviewStepScaffold checks which optional step types the step implements to decide what else it
 * draws.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StepScaffold(
    modifier: Modifier = Modifier,
    header: @Composable ColumnScope.() -> Unit,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    bodyState: LazyListState = rememberLazyListState(),
    bodyVerticalArrangement: Arrangement.Vertical = Arrangement.Top,
    body: LazyListScope.() -> Unit
) {
    Column(modifier = modifier) {
        // The header sits outside the LazyColumn, so it stays in place while the body scrolls.
        header()

        // contentPadding pads only the list, never the header.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = bodyState,
            contentPadding = contentPadding,
            verticalArrangement = bodyVerticalArrangement,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = body
        )
    }
}

@Composable
fun PreviewStepScaffold(
    step: BookingModalStep
) {
    Scaffold(
        bottomBar = {
            if (step is BookingModalStepWithBottomBar) {
                // Steps without the bottom-bar type leave this slot empty.
                step.StepBottomBar()
            }
        },
        content = {
            step.StepContent(it)
        }
    )

    // These views are emitted after the Scaffold as siblings, outside all of its slots.
    if (step is BookingModalStepWithAdditionalViews) {
        step.StepAdditionalViews()
    }
}
