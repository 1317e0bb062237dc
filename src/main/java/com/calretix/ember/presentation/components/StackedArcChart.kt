/*
 * Draws a gauge made from a 252-degree arc that starts at 144 degrees. Compose measures angles
 * clockwise from 3 o'clock, so the 108-degree gap is centred at the bottom. When progress is
 * non-null, a background arc is drawn with a progress arc on top of it. When progress is null,
 * only a thin outline of the empty ring is drawn. StackedArcChart builds the draw lambda and hands
 * it to a square Canvas, and calculateArcPoints supplies the outline's arc endpoints.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun StackedArcChart(
    progress: Float?,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.LightGray,
    progressColor: Color = Color.Blue,
    nullColor: Color = Color.LightGray
) {
    val density = LocalDensity.current

    // A 1:1 ratio keeps the drawing area square, so each arc is a circle and the 10%-of-width ring
    // is equally thick all round.
    val modifierWithFixedAspectRatio = modifier.aspectRatio(1f, false)

    // The lambda is rebuilt only when one of these keys changes; density is a key because the
    // outline's 1.dp width is converted with it.
    val drawScope: DrawScope.() -> Unit = remember(progress, backgroundColor, progressColor, density, nullColor) {
        {
            if (progress != null) {
                // Example: on a 200px canvas the stroke is 20px and the rect is inset 10px to
                // 180x180, so the stroke's outer edge meets the canvas edge.
                val strokeWidthPx = size.width * 0.1f
                val arcRect = Rect(
                    offset = Offset(strokeWidthPx / 2, strokeWidthPx / 2),
                    size = Size(size.width - strokeWidthPx, size.height - strokeWidthPx)
                )

                // Draw background arc
                drawArc(
                    color = backgroundColor,
                    startAngle = 144f,
                    sweepAngle = 252f,
                    useCenter = false,
                    topLeft = arcRect.topLeft,
                    size = arcRect.size,
                    style = Stroke(width = strokeWidthPx, cap = StrokeCap.Butt)
                )

                // Draw foreground arc
                val foregroundSweep = 252f * progress
                // The progress arc is drawn second and overlaps the start of the background arc.
                // For example, progress 0.4 gives a 100.8-degree sweep ending at 244.8 degrees;
                // Butt caps keep both ends flat.
                drawArc(
                    color = progressColor,
                    startAngle = 144f,
                    sweepAngle = foregroundSweep,
                    useCenter = false,
                    topLeft = arcRect.topLeft,
                    size = arcRect.size,
                    style = Stroke(width = strokeWidthPx, cap = StrokeCap.Butt)
                )
            } else {
                // Draw the outline of the donut
                val strokeWidthPx = with(density) { 1.dp.toPx() }
                // The rect is inset by a full stroke width on each side; at density 1 on 200px it
                // spans 1..199.
                val arcRect = Rect(
                    offset = Offset(strokeWidthPx, strokeWidthPx),
                    size = Size(size.width - 2 * strokeWidthPx, size.height - 2 * strokeWidthPx)
                )

                // Calculate inner arc rect
                val ringWidthPx = size.width * 0.1f
                // The inner edge sits one ring width inside the outer edge on each side; on 200px
                // that is 21..179.
                val innerArcRect = Rect(
                    offset = Offset(
                        arcRect.left + ringWidthPx,
                        arcRect.top + ringWidthPx
                    ),
                    size = Size(
                        arcRect.width - ringWidthPx * 2,
                        arcRect.height - ringWidthPx * 2
                    )
                )

                // The path joins the inner and outer start points, adds both arcs, then runs a
                // line from the end of the inner arc, which is the current point, to the outer
                // arc's end.
                val path = Path()

                // Outer arc points
                val outerStart = calculateArcPoints(arcRect, 144f, 252f)
                val outerStartPoint = outerStart.first
                val outerEndPoint = outerStart.second

                // Inner arc points
                val innerStart = calculateArcPoints(innerArcRect, 144f, 252f)
                val innerStartPoint = innerStart.first
                val innerEndPoint = innerStart.second

                // Create path
                path.moveTo(innerStartPoint.first, innerStartPoint.second) // Inner arc start
                path.lineTo(outerStartPoint.first, outerStartPoint.second) // Line to outer arc start
                path.addArc(arcRect, 144f, 252f)
                path.addArc(innerArcRect, 144f, 252f)
                path.lineTo(outerEndPoint.first, outerEndPoint.second) // Outer arc end

                // Draw the path
                drawPath(
                    path = path,
                    color = nullColor,
                    style = Stroke(width = strokeWidthPx)
                )
            }
        }
    }

    Canvas(modifier = modifierWithFixedAspectRatio, onDraw = drawScope)
}

/**
 * Returns the start and end points of an arc on the ellipse inscribed in arcRect, using drawArc's
 * angle convention with y pointing down. Example: a rect centred at (100,100) with radius 99 at
 * 144 degrees gives about (19.9,158.2).
 */
fun calculateArcPoints(arcRect: Rect, startAngle: Float, totalSweep: Float): Pair<Pair<Float, Float>, Pair<Float, Float>> {
    // Point on the ellipse inscribed in arcRect at the given angle
    fun calculatePoint(angleInDegrees: Float): Pair<Float, Float> {
        val angleInRadians = Math.toRadians(angleInDegrees.toDouble())
        val x = arcRect.center.x + ((arcRect.width / 2) * cos(angleInRadians)).toFloat()
        val y = arcRect.center.y + ((arcRect.height / 2) * sin(angleInRadians)).toFloat()
        return Pair(x, y)
    }

    val startPoint = calculatePoint(startAngle)
    // 144+252=396 degrees is the same direction as 36 degrees, giving about (180.1,158.2) in the
    // example above.
    val endPoint = calculatePoint(startAngle + totalSweep)
    return Pair(startPoint, endPoint)
}

@Preview(name = "Stacked Arc Chart Preview", showBackground = true)
@Composable
private fun StackedArcChartPreview() {
    // 0.4 fills 100.8 of the 252 degrees.
    val previewProgress = 0.4f // Example progress value

    StackedArcChart(
        progress = previewProgress,
        modifier = Modifier.fillMaxWidth()
    )
}
