/*
 * Renders one guide category as a card that can be opened and closed, with a header button that
 * shows the category name and a chevron, and a body that lists the category's content blocks. The
 * component does not store its own expansion state. The caller passes in `expanded` and receives
 * the requested new value through `onExpandedClick`, so the accordion only toggles when the caller
 * passes that value back. The header animates its text colour and chevron rotation between the two
 * states.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.data.models.guide.Category
import com.calretix.ember.data.models.guide.content_block.ImageBlock
import com.calretix.ember.data.models.guide.content_block.TextBlock
import com.calretix.ember.data.models.guide.content_block.VideoBlock
import com.calretix.ember.presentation.components.BaseAccordionView
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey100
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.Grey700
import com.calretix.ember.presentation.ui.theme.Primary500
import com.calretix.ember.presentation.ui.theme.typography

/**
 * Builds the chevron's accessibility label, so screen readers announce the current state; for
 * example, expanded=true gives "Category accordion header expanded icon".
 */
private fun headerIconDesc(expanded: Boolean): String =
  "Category accordion header ${if (expanded) "expanded" else "collapsed"} icon"

@Composable
fun CategoryAccordion(
  modifier: Modifier = Modifier,
  category: Category,
  expanded: Boolean = false,
  onExpandedClick: (Boolean) -> Unit = {},
) {
  Card(
    modifier = modifier,
    shape = RoundedCornerShape(4.dp),
    backgroundColor = Grey100,
  ) {
    // The same `expanded` value goes to both BaseAccordionView and the header, so the header
    // visuals and the accordion state stay in step only while the caller keeps that value updated.
    BaseAccordionView(
      expanded = expanded,
      header = {
        CategoryAccordionHeader(
          text = category.name,
          expanded = expanded,
          onExpandedClick = onExpandedClick,
        )
      },
      content = {
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp),
          horizontalAlignment = Alignment.Start,
        ) {
          // Blocks are rendered in ascending position order
          category.blocks.sortedBy { it.position }.forEach { block ->
            when (block) {
              is TextBlock -> GuideTextBlock(block = block)
              is ImageBlock -> GuideImageBlock(block = block)
              is VideoBlock -> GuideVideoBlock(block = block)
              else -> {}
            }
          }
        }
      },
    )
  }
}

@Composable
internal fun CategoryAccordionHeader(
  modifier: Modifier = Modifier,
  text: String,
  expanded: Boolean = false,
  onExpandedClick: (Boolean) -> Unit = {},
) {
  // The text colour animates toward Primary500 when expanded and toward Grey700 when collapsed,
  // and recomposes on each frame of the transition.
  val buttonTextColor by animateColorAsState(targetValue = if (expanded) Primary500 else Grey700)
  // The chevron drawable is shown unrotated when expanded and turned 180° when collapsed, so it
  // flips over as the state changes.
  val headerIconRotationDegrees by animateFloatAsState(targetValue = if (expanded) 0f else 180f)

  // A click sends the negated flag instead of changing any state; for example, a collapsed header
  // (false) sends true, and nothing changes until the caller passes it back.
  Button(
    onClick = { onExpandedClick(!expanded) },
    modifier = modifier,
    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
    colors = ButtonDefaults.textButtonColors(
      backgroundColor = Grey100,
    ),
    contentPadding = PaddingValues(16.dp),
  ) {
    // SpaceBetween places the category name at the start of the full width and the chevron at the
    // end.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = text,
        color = buttonTextColor,
        style = typography.body2,
      )
      // The 12dp chevron keeps the Grey500 tint in both states, so only its rotation shows whether
      // the accordion is open.
      Image(
        painter = painterResource(id = R.drawable.ic_chevron_up),
        contentDescription = headerIconDesc(expanded = expanded),
        modifier = Modifier
          .size(12.dp)
          .rotate(headerIconRotationDegrees),
        colorFilter = ColorFilter.tint(Grey500),
      )
    }
  }
}

/**
 * Previews on a Pixel 4 frame with system UI and a background.
 */
@Preview(
  showBackground = true,
  device = Devices.PIXEL_4,
  showSystemUi = true,
)
@Composable
fun CategoryAccordion_Preview() {
  // Wraps the preview in EmberTheme so the themed content is drawn as it would be in the app.
  EmberTheme {
    ComposableSingletonsCategoryAccordion.lambda1()
  }
}
