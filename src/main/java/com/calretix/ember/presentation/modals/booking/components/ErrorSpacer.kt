/*
 * Adds a fixed 24dp vertical gap as a lazy list item.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver restricts calls to lazy list item content.
 */
@Composable
fun LazyItemScope.ErrorSpacer() = Spacer(modifier = Modifier.height(24.dp))
