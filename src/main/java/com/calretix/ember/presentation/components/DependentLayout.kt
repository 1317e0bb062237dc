/*
 * Lays out a content slot, then sizes optional background and overlay slots from the content's
 * measured size, and stacks all three in one aligned box. The content is subcomposed and measured
 * first, because its size becomes the DpSize receiver handed to the background and overlay
 * lambdas. The layout takes the largest width and the largest height of the three slots.
 * Background, content and overlay are then placed in that order, each aligned on its own within
 * that area.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.calretix.ember.extensions.maxSize
import com.calretix.ember.presentation.ui.theme.EmberTheme

// Subcomposes a slot whose content receives the given pixel size converted to Dp.
private fun SubcomposeMeasureScope.subcompose(
  slotId: Any,
  maxSize: IntSize,
  content: @Composable DpSize.() -> Unit
): List<Measurable> = subcompose(slotId) {
  val density = LocalDensity.current.density
  // The pixel size is turned into Dp with the measure scope's own density, so the slot lambda sees
  // dimensions it can use directly in Dp modifiers.
  content(
    DpSize(
      width = maxSize.width.toDp(),
      height = maxSize.height.toDp()
    )
  )
}

/**
 * The measure policy is remembered against every slot lambda, the alignment and the direction, so
 * changing any of them builds a new policy.
 */
@Composable
fun DependentLayout(
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  layoutDirection: LayoutDirection = LocalLayoutDirection.current,
  overlay: @Composable (DpSize.() -> Unit)? = null,
  background: @Composable (DpSize.() -> Unit)? = null,
  content: @Composable () -> Unit
) = SubcomposeLayout(
  modifier = modifier,
  measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
    content, overlay, background, alignment, layoutDirection
  ) {
    { constraints: Constraints ->

      val contentPlaceables =
        subcompose("content", content).map { measurable -> measurable.measure(constraints) }
      val finalSize = contentPlaceables.maxSize()

      // A null overlay gives no placeables. The overlay is measured with the incoming constraints,
      // not finalSize, so it may end up larger than the content.
      val overlayPlaceables = (overlay?.let { subcompose("overlay", finalSize, it) } ?: emptyList())
        .map { measurable -> measurable.measure(constraints) }

      val backgroundPlaceables = (background?.let { subcompose("background", finalSize, it) } ?: emptyList())
        .map { measurable -> measurable.measure(constraints) }

      // Takes the largest width and height per axis, starting from 0 to 0. In the preview, content
      // 300x100dp and background 308x108dp give a 308x108dp layout.
      val layoutSize = listOf(
        finalSize,
        overlayPlaceables.maxSize(),
        backgroundPlaceables.maxSize()
      ).fold(0 to 0) { (width, height), size ->
        maxOf(width, size.width) to maxOf(height, size.height)
      }.let { (width, height) ->
        IntSize(width, height)
      }

      // The list order sets the drawing order, so the overlay draws over the content and the
      // content over the background.
      layout(layoutSize.width, layoutSize.height) {
        (backgroundPlaceables + contentPlaceables + overlayPlaceables)
          .forEach { placeable ->
            placeable.place(
              position = alignment.align(
                size = IntSize(placeable.width, placeable.height),
                space = layoutSize,
                layoutDirection = layoutDirection
              )
            )
          }
      }
    }
  }
)

@Preview(device = Devices.PIXEL_4)
@Composable
fun DependentLayout_Preview() {
  EmberTheme {
    DependentLayout(
      background = {
        Box(
          modifier = Modifier.size(
            width = width + 8.dp,
            height = height + 8.dp
          )
        )
      },
      overlay = { Text(text = "Testing") }
    ) {
      Box(
        modifier = Modifier
          .width(300.dp)
          .height(100.dp)
          .padding(4.dp)
      )
    }
  }
}
