/*
 * Shows one image block of a guide by loading block.url through Glide, fitted and centered inside
 * 16dp rounded corners. A centered spinner shows while the image loads. If loading fails, the
 * bundled preview drawable is drawn instead, and the same drawable stands in for the image in IDE
 * previews. The preview function renders shared preview content inside EmberTheme.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.data.models.guide.content_block.ImageBlock
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun GuideImageBlock(
    modifier: Modifier = Modifier,
    block: ImageBlock
) {
    // The caller's modifier is extended with the clip, so the rounded corners apply to the whole
    // image area, including the spinner and the fallback image.
    GlideImage(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp)),
        imageModel = { block.url },
        imageOptions = ImageOptions(
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center
        ),
        previewPlaceholder = R.drawable.home_primary_img_preview,
        loading = {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        },
        failure = {
            Image(
                painter = painterResource(id = R.drawable.home_primary_img_preview),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
    )

}

@Preview
@Composable
fun GuideImageBlock_Preview() {
    // EmberTheme wraps the preview so that themed values resolve as they do in the app.
    EmberTheme {
        ComposableSingletonsGuideImageBlock.lambda3()
    }
}
