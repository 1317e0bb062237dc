/*
 * Draws random colors from one generator seeded with the epoch second when the file loads.
 */
package com.calretix.ember.extensions

import androidx.compose.ui.graphics.Color
import java.time.ZonedDateTime
import kotlin.random.Random

private val rand = Random(ZonedDateTime.now().toEpochSecond())

fun Color.Companion.random(): Color {
    return Color(rand.nextInt(), rand.nextInt(), rand.nextInt())
}
