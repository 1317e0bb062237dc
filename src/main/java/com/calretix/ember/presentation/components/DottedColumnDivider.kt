/*
 * Draws a full-width, 1dp-high horizontal strip filled with grey200 through a DottedShape.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.grey200

@Composable
fun DottedColumnDivider(
  modifier: Modifier = Modifier
) = Box(
  modifier = modifier.fillMaxWidth()
    .height(1.dp)
    .background(
      color = grey200,
      shape = DottedShape()
    )
)
