package com.calretix.ember.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Calls onBack on a system back press while this is in the composition, instead of the default
 * back handling.
 */
@Composable
fun EMBackHandler(onBack: () -> Unit) {
    BackHandler(enabled = true, onBack = onBack)
}
