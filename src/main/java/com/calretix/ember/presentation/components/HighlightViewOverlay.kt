/*
 * Dims a region and spotlights one registered view. HighlightableView children record their layout
 * coordinates by id into a map that HighlightViewOverlay supplies through a composition local, and
 * the overlay container looks up the selected id in that map. When a match exists, a tinted box
 * the size of the underlay is drawn over the content. Highlight content can be laid exactly over
 * the selected view, and action content just below or above it. Positions are resolved during
 * placement in the overlay's parent space, and nothing is placed while that conversion fails.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import com.google.common.collect.Comparators.max
import com.google.common.collect.Comparators.min
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Wraps localPositionOf so callers skip placement for a pass instead of crashing when the two
 * coordinates can't be related.
 */
private fun LayoutCoordinates.safeLocalPositionOf(other: LayoutCoordinates, relativeOffset: Offset): Offset? {
    return try {
        localPositionOf(other, relativeOffset)
    } catch (e: IllegalArgumentException) {
        // The position can't be resolved right now, so report none
        null
    }
}

@Composable
private fun HighlightViewActionContainer(
    selectedCoordinates: LayoutCoordinates,
    content: @Composable BoxScope.() -> Unit
) {
    // Positions the action content against the selected view in this box's parent space; if the
    // offset is null, the placeable isn't placed at all in this pass.
    Box(modifier = Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            this.coordinates?.parentLayoutCoordinates?.safeLocalPositionOf(
                selectedCoordinates,
                Offset.Zero
            )?.let { offsetToOurParent ->
                val positionBelow = offsetToOurParent.y.toInt() + selectedCoordinates.size.height
                // Example: the selected view's top is at y=300 and it is 50 tall, the content is
                // 100 tall, and the limit is 420. Below gives 350, but 350+100 exceeds 420, so the
                // content goes above at y=200.
                val positionAbove = offsetToOurParent.y.toInt() - placeable.height
                // Place below the selected view unless that would overflow the bottom edge
                val placeY = if (placeable.height + positionBelow > constraints.maxHeight) positionAbove else positionBelow
                // Centers the content on the selected view: x=100, width 80 and content width 120
                // give 100+40-60=80.
                val centeredX = offsetToOurParent.x.toInt() + (selectedCoordinates.size.width / 2) - (placeable.width / 2)
                val minX = constraints.minWidth
                val maxX = constraints.maxWidth - placeable.width
                // Clamps into minWidth..maxWidth-width with Guava's Comparators; with a 400 limit
                // the range is 0..280, so 80 stays. Content wider than the limit makes maxX win,
                // which can be negative.
                val placeX = min(max(minX, centeredX), maxX)
                placeable.place(placeX, placeY)
            }
        }
    }) { content() }
}

@Composable
fun HighlightViewHighlightContainer(
    selectedCoordinates: LayoutCoordinates,
    content: @Composable BoxScope.(DpSize) -> Unit
) {
    // Puts the content's top-left on the selected view's top-left so it can cover the view
    // exactly.
    Box(modifier = Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            this.coordinates?.parentLayoutCoordinates?.safeLocalPositionOf(
                selectedCoordinates,
                Offset.Zero
            )?.let { offsetToOurParent ->
                placeable.place(offsetToOurParent.x.toInt(), offsetToOurParent.y.toInt())
            }
        }
    }) {
        val density = LocalDensity.current
        // Hands the content the selected view's pixel size converted to dp, so it can size itself
        // to match the view.
        content(with(density) { DpSize(selectedCoordinates.size.width.toDp(), selectedCoordinates.size.height.toDp()) })
    }
}

@Composable
fun <ID>HighlightViewOverlayContainer(
    modifier: Modifier = Modifier,
    viewCoordinates: Map<ID, LayoutCoordinates>,
    underlaySize: DpSize,
    selected: ID?,
    overlayColor: Color = Color.White,
    closeOnClick: (() -> Unit)? = null,
    highlightContent: @Composable (BoxScope.(DpSize) -> Unit)? = null,
    actionContent: @Composable (BoxScope.() -> Unit)? = null
) {
    // Keyed on the looked-up coordinates, so a null selection or an id with no registered
    // coordinates shows nothing, and changing the selected view cross-fades.
    AnimatedContent(
        targetState = viewCoordinates[selected],
        modifier = modifier,
        transitionSpec = {
            fadeIn() with fadeOut() using SizeTransform { _, targetSize ->
                keyframes {
                    // A single keyframe at time 0 makes the size snap to the target while only the
                    // alpha fades.
                    targetSize at 0
                }
            }
        },
        label = "HighlightViewOverlay"
    ) { coordinates ->
        if (coordinates != null) {
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .size(underlaySize)
                    .background(overlayColor)
                    .clickable(
                        interactionSource = interactionSource,
                        onClick = closeOnClick ?: {},
                        indication = null,
                        enabled = closeOnClick != null
                    )
            ) {
                if (highlightContent != null) {
                    HighlightViewHighlightContainer(selectedCoordinates = coordinates, content = highlightContent)
                }
                if (actionContent != null) {
                    HighlightViewActionContainer(selectedCoordinates = coordinates, content = actionContent)
                }
            }
        }
    }
}

@Composable
fun <ID>HighlightViewOverlay(
    modifier: Modifier = Modifier,
    providable: ProvidableCompositionLocal<MutableMap<ID, LayoutCoordinates>>,
    selected: ID?,
    overlayColor: Color = Color.White.copy(alpha = 0.9f),
    closeOnClick: (() -> Unit)? = null,
    highlightContent: @Composable (BoxScope.(DpSize) -> Unit)? = null,
    actionContent: @Composable (BoxScope.() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Plain map kept across recompositions; writes from HighlightableView don't schedule
    // recomposition, so the overlay reads new coordinates only when it next recomposes, for
    // example when selected changes.
    val registeredViews = remember { mutableMapOf<ID, LayoutCoordinates>() }
    CompositionLocalProvider(providable provides registeredViews) {
        // The overlay lambda's receiver is a DpSize, forwarded as the tint's size.
        DependentLayout(
            modifier = modifier,
            overlay = {
                HighlightViewOverlayContainer(
                    viewCoordinates = registeredViews,
                    underlaySize = this,
                    selected = selected,
                    overlayColor = overlayColor,
                    closeOnClick = closeOnClick,
                    highlightContent = highlightContent,
                    actionContent = actionContent
                )
            },
            content = content
        )
    }
}

@Composable
fun <ID>HighlightableView(
    modifier: Modifier = Modifier,
    id: ID,
    providable: ProvidableCompositionLocal<MutableMap<ID, LayoutCoordinates>>,
    content: @Composable (Modifier) -> Unit
) {
    // Writes into the map provided by an enclosing HighlightViewOverlay for the same providable.
    val registeredViews = providable.current
    // Keyed on id: when the id changes or the view leaves composition, the old entry is removed,
    // so stale coordinates can't be highlighted.
    DisposableEffect(id) {
        onDispose {
            registeredViews.remove(id)
        }
    }
    // The caller must apply this modifier to its view; every global repositioning overwrites the
    // entry with fresh coordinates.
    content(modifier.onGloballyPositioned { coordinates ->
        registeredViews[id] = coordinates
    })
}

@Preview
@Composable
fun HighlightViewOverlay_Preview() {
    EmberTheme {
        ComposableSingletonsHighlightViewOverlayKt.lambda_3()
    }
}
