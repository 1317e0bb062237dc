/*
 * Shows a small image loaded from a URL beside a name in one row, centred vertically with 12dp
 * between them. The image is fetched with Glide through Landscapist. While it loads, a spinner is
 * shown, and if loading fails, a bundled drawable is shown instead.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun MultiHomeIndicatorCardHeader(
    modifier: Modifier = Modifier,
    imageURL: String,
    name: String,
    textColor: Color = primary500,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Card's 4dp rounded shape clips the corners of the 32dp image inside it.
        Card(
            shape = RoundedCornerShape(4.dp)
        ) {
            // FillBounds stretches the image to fill the 32dp square without keeping its aspect
            // ratio. In tooling previews, previewPlaceholder is drawn instead of loading from the
            // URL.
            GlideImage(
                { imageURL },
                Modifier.size(32.dp),
                imageOptions = ImageOptions(contentScale = ContentScale.FillBounds),
                previewPlaceholder = R.drawable.home_primary_img_preview,
                loading = {
                    CircularProgressIndicator()
                },
                failure = {
                    Image(
                        painter = painterResource(R.drawable.home_primary_img_preview),
                        contentDescription = null
                    )
                }
            )
        }
        // The colour defaults to primary500 unless the caller overrides it, and the style comes
        // from the theme's body2.
        Text(
            text = name,
            color = textColor,
            style = typography.body2
        )
    }
}

@Preview
@Composable
fun MultiHomeIndicatorCardHeaderPreview() {
    // Only the required arguments are passed, so modifier and textColor keep their defaults.
    MultiHomeIndicatorCardHeader(
        imageURL = "",
        name = "Example Home Name",
    )
}
