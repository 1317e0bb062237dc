/*
 * Shows the current sort criterion as text inside a row, and recomposes whenever sortCriteria
 * changes.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun RowScope.ImpersonationScreenSortLabel(sortCriteria: MutableState<String>) {
    Text(sortCriteria.value)
}
