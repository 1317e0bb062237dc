/*
 * Draws a 96dp-tall header strip: a card with square top corners and rounded bottom corners,
 * holding a remotely loaded image that fills its width, with a darkening vertical gradient layered
 * on top. The image and the gradient share one Box, so the gradient, declared second, draws above
 * the image. A preview function renders the header inside the app theme.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.black
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * The modifier applies only to the outer Card, so callers control outer sizing and placement while
 * the inner height stays fixed.
 */
@Composable
fun FlexHomeImageViewHeader(modifier: Modifier = Modifier,
                            backgroundImgURL: String? = "https://images.example/header.jpg"
) {
    Card (modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 32.dp,
                                    bottomStart = 32.dp
        ),
    ){
        // The fixed 96dp height bounds both the image (matchParentSize) and the gradient overlay
        // (fillMaxSize).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp),
            contentAlignment = Alignment.TopStart) {
            // FillWidth scales the image to the box width while keeping its aspect ratio. While
            // loading or after failure, plain text stands in for the image. In IDE previews, the
            // drawable placeholder is used instead.
            GlideImage(
                imageModel = { backgroundImgURL },

                imageOptions = ImageOptions(
                    contentScale = ContentScale.FillWidth,
                ),
                previewPlaceholder = R.drawable.home_primary_img_preview,
                modifier = Modifier.matchParentSize(),
                loading = {
                    Text(text = "loading")
                },
                failure = {
                    Text(text = "image request failed")
                },
            )
            // Dark gradient overlay over the image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                black.copy(alpha = 0.8f),
                                black.copy(alpha = 0.5f)
                            ),
                        ),
                    )
            )
        }
    }
}

/**
 * Uses only default arguments, so the preview shows the placeholder drawable.
 */
@Preview
@Composable
fun FlexHomeImageViewHeader_Preview(){
    // Wrapping in EmberTheme supplies the app's colors and typography to the header.
    EmberTheme {
        FlexHomeImageViewHeader()
    }
}
