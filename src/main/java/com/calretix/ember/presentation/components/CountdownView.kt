/*
 * Shows the time left from now to end as four two-digit groups for days, hours, minutes and
 * seconds, separated by dot dividers. CountdownView keeps a simulated current time in Compose
 * state. An Android CountDownTimer, started in a DisposableEffect keyed on now and end, advances
 * that time once per second. Each tick recomputes the split values, which feed the digit
 * components, and the timer calls onEnded when it finishes. A group's boxes take the active or
 * warning colour when the group or the unit just before it is nonzero, and grey otherwise.
 */
package com.calretix.ember.presentation.components

import android.os.CountDownTimer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.grey400
import com.calretix.ember.presentation.ui.theme.grey900
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.warn200
import java.time.Duration
import java.time.ZonedDateTime

private const val DAYS_LABEL = "DAYS"

private const val HOURS_LABEL = "HRS"

private const val MINUTES_LABEL = "MINS"

private const val SECONDS_LABEL = "SECS"

@Composable
fun CountdownView(
    now: ZonedDateTime,
    end: ZonedDateTime,
    showWarning: Boolean,
    onEnded: () -> Unit = {},
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Splits the remaining seconds into the displayed units
        data class Values(
            val delta: Int,
        ) {
            /**
             * Example: a delta of 90061 seconds gives 1 day (86400), hours (90061 / 3600 = 25) %
             * 24 = 1, minutes 1501 % 60 = 1 and seconds 1.
             */
            val days: Int = (delta / (24 * 3600)).coerceAtLeast(0)
            val hours: Int = ((delta / 3600) % 24).coerceAtLeast(0)
            val minutes: Int = ((delta / 60) % 60).coerceAtLeast(0)
            val seconds: Int = (delta % 60).coerceAtLeast(0)
        }

        // The timer advances this value on each tick instead of reading the clock. Keying remember
        // on now and end resets it when either input changes.
        val fakeNow = remember(now, end) { mutableStateOf(now) }
        // Counts the whole seconds from the simulated time to end. It is clamped at zero, so an
        // end in the past shows all zeros.
        val getDelta = {
            (end.toEpochSecond() - fakeNow.value.toEpochSecond()).toInt().coerceAtLeast(0)
        }

        // Computed once at composition, so the first frame shows the full remaining span before
        // any tick arrives.
        val values = remember(now, end) { mutableStateOf(Values(getDelta())) }

        DisposableEffect(now, end) {
            val duration = Duration.between(now, end)
            // The timer runs for the whole span and ticks every 1000 ms. onTick receives the
            // milliseconds still left.
            val timer = object : CountDownTimer(duration.toMillis(), 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Elapsed seconds are (total − remaining) / 1000, floored by integer division.
                    // Example: with a total of 10000 and 7400 remaining, 2600 / 1000 = 2, so the
                    // simulated time is now + 2 s and the delta becomes 8.
                    fakeNow.value = now.plusSeconds((duration.toMillis() - millisUntilFinished) / 1_000L)
                    values.value = Values(getDelta())
                }

                // onFinish does not update values, so the display keeps whatever the last tick
                // wrote.
                override fun onFinish() {
                    onEnded()
                    cancel()
                }
            }
            timer.start()
            // Cancelling on dispose stops the old timer when now or end change or the view leaves
            // composition. Without this, a stale timer would keep writing state and calling
            // onEnded.
            onDispose { timer.cancel() }
        }

        // Days has no larger unit, so its colour depends only on its own digits.
        CountdownNumberComponent(
            title = DAYS_LABEL,
            number = values.value.days,
            prevActive = false,
            showWarning = showWarning,
        )
        CountdownNumberDivider()
        CountdownNumberComponent(
            title = HOURS_LABEL,
            number = values.value.hours,
            prevActive = values.value.days != 0,
            showWarning = showWarning,
        )
        CountdownNumberDivider()
        CountdownNumberComponent(
            title = MINUTES_LABEL,
            number = values.value.minutes,
            prevActive = values.value.hours != 0,
            showWarning = showWarning,
        )
        CountdownNumberDivider()
        CountdownNumberComponent(
            title = SECONDS_LABEL,
            number = values.value.seconds,
            prevActive = values.value.minutes != 0,
            showWarning = showWarning,
        )
    }
}

@Composable
private fun CountdownNumberDivider() {
    Column(
        modifier = Modifier.padding(bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CountdownNumberDividerCircle()
        CountdownNumberDividerCircle()
    }
}

@Composable
private fun CountdownNumberDividerCircle() {
    Box(
        modifier = Modifier
            .size(4.dp)
            .clip(CircleShape)
            .background(grey400)
    )
}

@Composable
private fun CountdownNumberComponent(
    title: String,
    number: Int,
    prevActive: Boolean,
    showWarning: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Splits the number into tens and ones. A value of 100 or more gives a tens entry above 9;
        // for example, 123 days shows as 12 and 3.
        val values = listOf((number / 10).coerceAtLeast(0), (number % 10).coerceAtLeast(0))
        Text(
            text = title,
            color = grey400,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val digitColor = if (showWarning) warn200 else grey900
            // Example: with hours at 0 and days at 2, prevActive is true, so the hours boxes still
            // use digitColor. With both at 0, they turn grey300.
            val backgroundColor = when {
                prevActive || values.any { it != 0 } -> {
                    digitColor
                }

                else -> {
                    grey300
                }
            }
            for (value in values) {
                CountdownNumberComponentDigit(
                    number = value,
                    backgroundColor = backgroundColor,
                )
            }
        }
    }
}

@Composable
private fun CountdownNumberComponentDigit(
    number: Int,
    backgroundColor: Color,
) {
    Box(
        modifier = Modifier
            .size(30.dp, 37.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // The digit text is always grey100, so only the box background signals whether a group is
        // active or in warning.
        Text(
            text = "$number",
            modifier = Modifier.offset(y = 1.dp),
            color = grey100,
            fontSize = 21.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = suisse,
        )
    }
}

@Composable
@Preview
fun CountdownView_Preview() {
    // remember fixes the start and end across recompositions. Both previews share the ended flag,
    // so whichever finishes first sets it.
    val now = remember { ZonedDateTime.now() }
    val end = remember { ZonedDateTime.now().plusDays(1) }
    var ended by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Ended: $ended")
        CountdownView(now = now, end = end, showWarning = false, onEnded = { ended = true })
        CountdownView(now = now, end = end, showWarning = true, onEnded = { ended = true })
    }
}
