/*
 * Shows the first booking step: the homes as cards, each with a photo, first address line and
 * planned stays available. SelectHomeStep passes its homes and the per-home availability map into
 * SelectHomeStepBody, which emits one LazyColumn item per home. The header's close button and each
 * card's tap are wired to the optional callbacks. Counts come from the availability conf looked up
 * by home id, and a home missing from the map reads as zero.
 */
package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.modals.booking.components.PreviewStepScaffold
import androidx.compose.foundation.layout.PaddingValues
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.modals.booking.components.BookingModalStep
import com.calretix.ember.presentation.modals.booking.components.StepScaffold
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey100
import com.calretix.ember.presentation.ui.theme.Grey200
import com.calretix.ember.presentation.ui.theme.Grey700
import com.calretix.ember.presentation.ui.theme.Suisse
import com.calretix.ember.presentation.ui.theme.White
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Five homes and no availability map, so every card reads zero planned stays.
    val homes = (1..5).map {
        createMockHome(it, name = "Home $it")
    }

    PreviewStepScaffold(SelectHomeStep(homes = homes))
}

/**
 * Booking modal step for selecting a home.
 *
 * @property homes List of homes to display.
 * @property availabilityConfHomeIDMap map that matches the homeID of an availability conf to its corresponding home
 * @property homeOnClick Optional callback to invoke when home is selected.
 * @property closeOnClick Optional callback to invoke when the close button is clicked.
 */
class SelectHomeStep(
    val homes: List<Home>,
    val availabilityConfHomeIDMap: Map<Int, BookingAvailabilityConf> = emptyMap(),
    val homeOnClick: ((home: Home) -> Unit)? = null,
    val closeOnClick: (() -> Unit)? = null,
) : BookingModalStep {

    /**
     * Generates the content for the step.
     * 
     * @param contentPadding Content padding to apply to lazy columns.
     */
    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        // The class implements only BookingModalStep, so this step contributes no bottom bar.
        // Tapping a card through homeOnClick is the only way to move forward from here.
        StepScaffold(
            body = {
                SelectHomeStepBody(
                    homes = homes,
                    availabilityConfHomeIDMap = availabilityConfHomeIDMap,
                    homeOnClick = homeOnClick
                )
            },
            header = {
                SelectHomeStepHeader(
                    closeOnClick = {
                        closeOnClick?.invoke()
                    },
                )
            },
            contentPadding = contentPadding
        )
    }
}

private const val TITLE_LABEL = "Select a home"
/**
 * SelectHomeStepBody fills %numStays and %{s} by plain string replacement.
 */
private const val PLANNED_STAYS_LABEL = "%numStays planned stay%{s} available"

/**
 * Fixed title and a close icon; unlike the dates header, it has no summary line.
 */
@Composable
fun SelectHomeStepHeader(closeOnClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(color = Grey100)
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            TITLE_LABEL,
            color = Grey700,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Suisse,
            textAlign = TextAlign.Start,
        )

        IconButton(
            onClick = closeOnClick,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "modal_close",
                tint = Grey700,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}

/**
 * Opt-in is needed because the clickable Card overload is marked experimental in Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
fun LazyListScope.SelectHomeStepBody(
    homes: List<Home>,
    availabilityConfHomeIDMap: Map<Int, BookingAvailabilityConf>,
    homeOnClick: ((home: Home) -> Unit)? = null,
) {
    // Items are keyed by home id, so Compose keeps each card's state tied to its home when the
    // list changes. LazyColumn rejects duplicate keys, so home ids must be unique.
    items(homes.size, { index -> homes[index].id }) { index ->
        val home = homes[index]
        val availabilityConf = availabilityConfHomeIDMap[home.id]
        val staysAvailable = availabilityConf?.staysAvailable ?: 0

        // Only the first card gets 24dp top padding, and only the last gets 24dp bottom; the
        // others are separated by 16dp. A single home gets 24dp on both sides.
        Card(
            onClick = {
                homeOnClick?.invoke(home)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = if (index == 0) 24.dp else 0.dp,
                    end = 24.dp,
                    bottom = if (index == homes.size - 1) 24.dp else 16.dp,
                ),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = White,
            border = BorderStroke(1.dp, Grey200),
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(shape = RoundedCornerShape(4.dp)) {
                    // The image model is a lambda loaded through Glide. Loading, failure and
                    // previews all show the same bundled placeholder image.
                    GlideImage(
                        imageModel = { home.primaryImage },
                        modifier = Modifier.size(48.dp),
                        imageOptions = ImageOptions(contentScale = ContentScale.FillBounds),
                        previewPlaceholder = R.drawable.home_primary_img_preview,
                        loading = {
                            Image(
                                painter = painterResource(id = R.drawable.home_primary_img_preview),
                                contentDescription = "placeholder_home_primary_image",
                                contentScale = ContentScale.FillBounds,
                            )
                        },
                        failure = {
                            Image(
                                painter = painterResource(id = R.drawable.home_primary_img_preview),
                                contentDescription = "placeholder_home_primary_image",
                                contentScale = ContentScale.FillBounds,
                            )
                        },
                    )
                }

                // Example: staysAvailable 1 gives "1 planned stay available"; 0 or 2 give "0
                // planned stays available" and "2 planned stays available".
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    Text(
                        home.address1,
                        color = Grey700,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Suisse,
                    )
                    // Fills in the stay count and pluralizes "stay" when needed
                    Text(
                        PLANNED_STAYS_LABEL
                            .replace("%numStays", staysAvailable.toString())
                            .replace("%{s}", if (staysAvailable == 1) "" else "s"),
                        color = Grey700,
                        fontFamily = Suisse,
                    )
                }
            }
        }
    }
}

/**
 * Three homes with counts 2, 1 and 3, so both singular and plural labels appear.
 */
@Preview(showBackground = true)
@Composable
private fun SelectHomeStep_Preview() {
    EmberTheme {
        val homeID1 = 1
        val homeID2 = 2
        val homeID3 = 3
        val mockHomes = listOf(
            createMockHome(
                id = homeID1,
                address1 = "123 Street",
            ),
            createMockHome(
                id = homeID2,
                address1 = "234 Street",
            ),
            createMockHome(
                id = homeID3,
                address1 = "345 Street",
            )
        )

        val mockAvailabilityConfHomeIDMap = mapOf(
            homeID1 to createMockBookingAvailabilityConf(
                staysAvailable = 2,
            ),
            homeID2 to createMockBookingAvailabilityConf(
                staysAvailable = 1,
            ),
            homeID3 to createMockBookingAvailabilityConf(
                staysAvailable = 3,
            ),
        )

        LazyColumn {
            SelectHomeStepBody(
                homes = mockHomes,
                availabilityConfHomeIDMap = mockAvailabilityConfHomeIDMap,
            )
        }
    }
}
