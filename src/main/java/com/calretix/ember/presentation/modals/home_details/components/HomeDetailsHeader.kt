/*
 * Renders the top of the home details screen from one Home. It shows the name, then an address row
 * with a 24dp button that calls openMapApp for that home. Last comes a single summary line of
 * bedrooms, bathrooms and square feet, built from string templates.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.common.openMapApp
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import java.text.DecimalFormat

internal const val MAP_ICON_ACC: String = "Map icon"
/**
 * The %num token is replaced with a number before pluralize is called, and pluralize receives the
 * matching count to handle the %{s} part.
 */
private const val BED_DETAIL: String = "%num bedroom%{s}"
private const val BATH_DETAIL: String = "%num bathroom%{s}"
private const val SQ_FT_DETAIL: String = "%num Sq. Ft."

/**
 *  Specific header for the [Home] details screen.
 *  Shows the name and address of the [Home] with a button that opens a map app,
 *  then uses the [home] param in order to populate all of the data
 */
@Composable
fun HomeDetailsHeader(
    modifier: Modifier = Modifier,
    home: Home,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read here because CompositionLocals can only be read in composable scope, and the
        // onClick lambda below is not composable.
        val context = LocalContext.current

        Text(
            home.name,
            style = MaterialTheme.typography.h1,
            color = grey700,
        )

        Spacer(Modifier.height(12.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Weight 1 gives the address all width left after the fixed-size button, so long
            // addresses wrap instead of pushing the button out.
            Text(
                home.formattedAddress,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1,
                color = grey500,
            )
            IconButton(
                modifier = Modifier.size(24.dp),
                onClick = {
                    openMapApp(context, home)
                },
                content = ComposableSingletonsHomeDetailsHeader.lambda_1,
            )
        }

        Spacer(Modifier.height(16.dp))

        // The bedroom count fills the template and is also the count passed to pluralize.
        val bdrms = BED_DETAIL.replace("%num", home.bedrooms.toString()).pluralize(home.bedrooms)

        // Half baths count as 0.5 each, so 2 full and 1 half gives 2.5.
        val bathCount = home.fullBaths + (home.halfBaths * 0.5)
        // The #.## pattern drops trailing zeros, so 2.5 shows as "2.5" and 2.0 as "2".
        val formattedBathroomsCount = DecimalFormat("#.##").format(bathCount)
        // toInt truncates, so 2.5 baths passes 2 to pluralize and 0.5 passes 0.
        val bthrms = BATH_DETAIL.replace("%num", formattedBathroomsCount).pluralize(bathCount.toInt())

        // toInt truncates the fraction, so 1450.7 shows as "1450".
        val sqFt = SQ_FT_DETAIL.replace("%num", home.squareFeet.toInt().toString())

        // The three parts are joined with a spaced bullet character between them.
        val bedsBathsSqFt = listOf(bdrms, bthrms, sqFt).joinToString(separator = " \u2022 ")

        Text(
            bedsBathsSqFt,
            style = MaterialTheme.typography.body1,
            color = grey500,
        )
    }
}

/**
 * Preview of the header inside the app theme.
 */
@Composable
@Preview
fun HomeDetailsHeader_Preview() = EmberTheme(content = ComposableSingletonsHomeDetailsHeader.lambda_2)
