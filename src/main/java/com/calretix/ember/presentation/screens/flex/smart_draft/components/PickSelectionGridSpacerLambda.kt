package com.calretix.ember.presentation.screens.flex.smart_draft.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Extracted from `lambda-1` in `PickSelectionGrid.kt`. */
@JvmField
internal val PickSelectionGridSpacerLambda: @Composable RowScope.() -> Unit = {
    // Weight 1 with fill off gives the spacer a share of the row's remaining width instead of a
    // fixed size.
    Spacer(modifier = Modifier.weight(1f, fill = false))
}
