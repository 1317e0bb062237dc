/*
 * Holds a composable sample that renders CategoryAccordion for one category mixing text, image and
 * video blocks, keeping the open or closed state locally so the accordion can be toggled on
 * screen.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.guide.Category
import com.calretix.ember.data.models.guide.content_block.ImageBlock
import com.calretix.ember.data.models.guide.content_block.TextBlock
import com.calretix.ember.data.models.guide.content_block.VideoBlock

/**
 * A single object instance holds the lambda, so the same lambda value is reused wherever it is
 * referenced.
 */
internal object ComposableSingletonsCategoryAccordion {
  /**
   * Each use remembers expanded across recompositions, starting collapsed. The trailing lambda
   * stores the value the accordion reports, which recomposes it with the new state. Blocks carry
   * positions 0 to 3, one per block, in list order.
   */
  val lambda1: @Composable () -> Unit = {
    var expanded by remember { mutableStateOf(false) }
    val category = Category(
      id = "example-category",
      name = "Mix Category",
      blocks = listOf(
        TextBlock("example-category-0", 0, "This is a text block", null),
        TextBlock("example-category-0", 1, "This is a text block with headline", "Example headline"),
        ImageBlock("example-category-1", 2, "https://storage.example/o/flex%2Fintro-thumb%2F31%2FScreenshot" +
          "%202022-11-22%20at%207.51.13%20PM.png?alt=media&token=YOUR_STORAGE_TOKEN"),
        VideoBlock("example-category-2", 3, "https://storage.example/o/flex%2Fintro-videos%2F31%2FScreen" +
          "%20Recording%202022-09-21%20at%2012.27.32%20AM.mov?alt=media&token=YOUR_STORAGE_TOKEN")
      )
    )
    CategoryAccordion(
      modifier = Modifier.padding(16.dp),
      category = category,
      expanded = expanded
    ) { expanded = it }
  }
}
