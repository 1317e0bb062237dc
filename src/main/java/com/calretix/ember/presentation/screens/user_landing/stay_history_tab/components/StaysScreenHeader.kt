/*
 * Draws the top header of the stays tab: a card with rounded bottom corners whose background is a
 * remote image under a dark gradient, holding a "Stays" title and, optionally, a row of two stat
 * boxes for booked and available stays. The caller passes an expansion fraction that sets the
 * animated gap between the title and the stats row, so the header can tighten as it collapses. The
 * private StayStatBox fixes the bed icon and white colours so both stats look the same.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.components.IconStatBox
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.black
import com.calretix.ember.presentation.ui.theme.grey200
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Label templates; each is passed with its count to pluralize to build the stat box label.
 */
private const val availableStaysDesc = "Available stay%{s}"
private const val bookedStaysDesc = "Booked stay%{s}"
private const val staysHeader = "Stays"

@Composable
private fun StayStatBox(
    modifier: Modifier = Modifier,
    stat: Int,
    label: String,
) {
    // Stat and label are white because the box is drawn over the darkened background image.
    IconStatBox(
        modifier = modifier,
        icon = R.drawable.ic_bed_outline,
        iconDesc = "Bed icon",
        stat = stat,
        label = label,
        statColor = white,
        labelColor = white
    )
}

/**
 * The gap animates toward 40.dp times the clamped fraction: 0.5 gives 20.dp, 1.5 clamps to 1 for
 * 40.dp, and -0.2 clamps to 0 for no gap.
 */
@Composable
fun StaysScreenHeader(
    modifier: Modifier = Modifier,
    backgroundImgURL: String,
    bookedStays: Int,
    availableStays: Int,
    expandedPercentage: Float = 1f,
    showStats: Boolean = true,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = 32.dp,
            bottomEnd = 32.dp
        )
    ) {
        // clamp the expansion percentage to [0, 1] before scaling the spacing
        val verticalSpacing by animateDpAsState(
            targetValue = 40.dp * (expandedPercentage.coerceAtLeast(0f)).coerceAtMost(1f),
            label = "vertical spacing"
        )

        // The box takes its size from the Column, its only child without matchParentSize, so the
        // header height follows the text and stats while the image just fills that area.
        BoxWithConstraints {
            // matchParentSize is only available in a box scope, so this modifier is built inside
            // the box block.
            val backgroundModifier = Modifier.matchParentSize()
            // While the image loads or after it fails, the same local drawable fills the box,
            // cropped instead of scaled to width.
            GlideImage(
                imageModel = { backgroundImgURL },
                modifier = backgroundModifier,
                imageOptions = ImageOptions(
                    contentScale = ContentScale.FillWidth
                ),
                previewPlaceholder = R.drawable.home_primary_img_preview,
                loading = {
                    Image(
                        modifier = Modifier.matchParentSize(),
                        painter = painterResource(id = R.drawable.home_primary_img_preview),
                        contentDescription = "Material loading placeholder",
                        contentScale = ContentScale.Crop
                    )
                },
                failure = {
                    Image(
                        modifier = Modifier.matchParentSize(),
                        painter = painterResource(id = R.drawable.home_primary_img_preview),
                        contentDescription = "Material failed placeholder",
                        contentScale = ContentScale.Crop
                    )
                }
            )
            // The gradient runs from 30% to 50% black, top to bottom, to darken the image behind
            // the white text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(black.copy(alpha = 0.30f), black.copy(alpha = 0.50f))))
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = staysHeader,
                    color = white,
                    fontFamily = suisse,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = typography.h5
                )
                // With stats hidden the title is the only child, so spacedBy adds no gap and the
                // animated spacing has no visible effect.
                if (showStats) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both boxes use weight 1, so they split the row width left after the 1.dp
                        // divider and the two 16.dp gaps equally.
                        StayStatBox(
                            modifier = Modifier.weight(1f),
                            stat = bookedStays,
                            label = bookedStaysDesc.pluralize(bookedStays, true)
                        )
                        // A fixed 56.dp tall, 1.dp wide line separates the two stat boxes.
                        Divider(
                            modifier = Modifier
                                .height(56.dp)
                                .width(1.dp),
                            color = grey200.copy(alpha = 0.32f)
                        )
                        StayStatBox(
                            modifier = Modifier.weight(1f),
                            stat = availableStays,
                            label = availableStaysDesc.pluralize(availableStays, true)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview uses the default expansion of 1 and shows the stats row.
 */
@Preview(showBackground = false)
@Composable
fun StaysScreenHeader_Preview() {
    EmberTheme {
        Column() {
            // The spacer takes the status bar inset plus 32.dp of height, so the header sits below
            // the status bar as it would on screen.
            Spacer(modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .height(32.dp))
            // With a preview placeholder set, GlideImage shows the local drawable in the preview,
            // not a loaded image.
            StaysScreenHeader(
                modifier = Modifier.padding(bottom = 8.dp),
                backgroundImgURL = "",
                bookedStays = 20,
                availableStays = 5
            )
        }
    }
}
