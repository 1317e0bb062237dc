/*
 * Draws a fixed-height, clickable card for one home, stacking a Glide-loaded photo, a dark
 * gradient overlay and a bottom-aligned text column inside a Material Card. The column shows the
 * home name, a booked/available stays line that appears only for LIMITED homes, a divider, and an
 * address row. Booked stays are counted from the passed stays list, and available stays come from
 * the availability config. Tapping the address or the pin icon opens a map app for the same home,
 * and `formatStatText` gives both stat labels the same two-tone styling.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.R
import com.calretix.ember.common.calculateBookedStaysCount
import com.calretix.ember.common.openMapApp
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.string.DOT
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.gray3
import com.calretix.ember.presentation.ui.theme.white
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Each suffix starts with a space so it sits right after the number, and the `%{s}` marker is left
 * for `pluralize`, which receives the same count as the number shown.
 */
private const val AVAILABLE_STAYS_SUFFIX = " Available Stay%{s}"
private const val BOOKED_STAYS_SUFFIX = " Booked Stay%{s}"
/**
 * Content description for the pin icon, read out by accessibility services.
 */
private const val MAP_ICON_ACC = "Map Icon"

/**
 * Builds one string from h3 typography in two spans: the number in bold white, then the suffix in
 * grey300. It is composable only because it reads MaterialTheme. With stat 3 and a pluralized
 * suffix of " Booked Stays", the result is "3 Booked Stays" with only "3" bold and white.
 */
@Composable
private fun formatStatText(stat: Int, suffix: String): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = MaterialTheme.typography.h3.copy(
                color = white,
                fontWeight = FontWeight.Bold
            ).toSpanStyle()
        ) {
            append(stat.toString())
        }
        withStyle(
            style = MaterialTheme.typography.h3.copy(color = grey300).toSpanStyle()
        ) {
            append(suffix)
        }
    }
}

/**
 * The card always receives a click lambda, so a null `onClick` makes taps do nothing while the
 * card still behaves as clickable.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeCard(
    modifier: Modifier = Modifier,
    home: Home,
    stays: List<Stay>,
    availabilityConf: BookingAvailabilityConf,
    onClick: (() -> Unit)? = null,
) {
    // Children are drawn in order on top of each other inside the fixed 400dp height: photo first,
    // then gradient, then the text column.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(400.dp),
        onClick = { onClick?.invoke() },
        shape = RoundedCornerShape(16.dp),
        elevation = 10.dp,
    ) {
        // While loading, a white spinner is centered over the image area. On failure, the preview
        // drawable is cropped to fill the card so it never shows blank.
        GlideImage(
            imageModel = { home.primaryImage },
            imageOptions = ImageOptions(
                contentScale = ContentScale.Crop
            ),
            previewPlaceholder = R.drawable.home_primary_img_preview,
            loading = {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = white
                )
            },
            failure = {
                Image(
                    painter = painterResource(id = R.drawable.home_primary_img_preview),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        )
        // The three colors are spread evenly, so the gradient is transparent at the top and middle
        // and reaches 80% black at the bottom. This darkens only the lower half, where the white
        // text sits.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.8f),
                        )
                    ),
                )
        )
        // Bottom arrangement with no top padding pins the content to the darkest part of the
        // gradient, and the photo shows above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = home.name,
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h1
            )
            // The stats row appears only for LIMITED homes. Other home types go straight from the
            // name to the divider.
            if (home.homeType == HomeType.LIMITED) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Recounted from `stays` on every recomposition of this row.
                    val bookedStaysCount = calculateBookedStaysCount(stays = stays)
                    Text(
                        text = formatStatText(
                            stat = bookedStaysCount,
                            suffix = BOOKED_STAYS_SUFFIX.pluralize(count = bookedStaysCount),
                        )
                    )
                    // Dot separator between the two stats, in the same h3 style but in gray3.
                    Text(
                        text = String.DOT,
                        color = gray3,
                        style = MaterialTheme.typography.h3,
                    )
                    // A null `staysAvailable` is shown as 0, and that 0 is also the count passed
                    // to `pluralize`.
                    val staysAvailable = availabilityConf.staysAvailable ?: 0
                    Text(
                        text = formatStatText(
                            stat = staysAvailable,
                            suffix = AVAILABLE_STAYS_SUFFIX.pluralize(count = staysAvailable)
                        )
                    )
                }
            }
            // A faint 32%-alpha line with 12dp above and below separates the name and stats from
            // the address.
            Divider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = grey100.copy(alpha = 0.32f)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The context is read during composition because the click lambdas run later,
                // outside composition, where `LocalContext` cannot be read.
                val context = LocalContext.current
                // `weight(1f)` gives the address all the width left after the 24dp icon, so long
                // addresses wrap instead of pushing the icon off the card. Any tap on the text
                // opens the map.
                ClickableText(
                    modifier = Modifier.weight(1f),
                    text = AnnotatedString(home.formattedAddress),
                    style = MaterialTheme.typography.subtitle1.copy(
                        color = gray3,
                        lineHeight = 20.sp
                    ),
                    onClick = { openMapApp(context = context, home = home) }
                )
                // Second entry point to the same `openMapApp` call as the address text.
                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = { openMapApp(context = context, home = home) }
                ) {
                    Icon(
                        imageVector = Icons.Filled.LocationOn,
                        contentDescription = MAP_ICON_ACC
                    )
                }
            }
        }
    }
}

@Composable
fun HomeCard_Preview() {
    EmberTheme {

    }
}
