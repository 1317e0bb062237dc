/*
 * Renders a "Parking" heading followed by one bulleted row per detail string, stacked in a
 * full-width Column with the theme background and padding, plus a preview with sample details.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.Grey700

private const val TITLE = "Parking"

@Composable
fun ParkingDetailsSectionRow(modifier: Modifier = Modifier, details: List<String>) {
  // The caller's modifier comes first in the chain, so any size or padding it adds sits outside
  // the background and the inner padding.
  Column(
    modifier =
      modifier
        .background(MaterialTheme.colors.background)
        .fillMaxWidth()
        .padding(horizontal = 24.dp, vertical = 8.dp)
  ) {
    Text(text = TITLE, color = Grey700, style = MaterialTheme.typography.body2)
    // An empty list shows only the heading.
    details.forEach { detail ->
      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
      ) {
        // The bullet and the text are separate Texts, so a long detail wraps under its own first
        // line rather than under the bullet, and Alignment.Top keeps the bullet beside that first
        // line.
        Text(text = "\u2022", color = Grey500, style = MaterialTheme.typography.body1)
        Text(text = detail, color = Grey500, style = MaterialTheme.typography.body1)
      }
    }
  }
}

@Preview
@Composable
fun ParkingDetailsSectionRow_Preview() {
  EmberTheme {
    // The long first entry shows that wrapping.
    ParkingDetailsSectionRow(
      details =
        listOf(
          "Garage parking for 1 car for self and 1 car for loved one is available and no copay is required.",
          "Accessible parking.",
          "Motorcycle parking."
        )
    )
  }
}
