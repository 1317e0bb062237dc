/*
 * Shows a remote image filling the home details modal, with a round back button layered over its
 * top-left corner. Glide, through Landscapist, loads the image: a half-transparent white box
 * covers the area while it loads, and a refresh icon shows if loading fails. Taps on the back
 * button go to an optional callback. A preview renders the component inside the app theme.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.White
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Read out by accessibility services for the back icon.
 */
private const val BACK_BTN_ACC = "Back icon"

@Composable
fun HomeDetailsBackground(
    modifier: Modifier = Modifier,
    image: String,
    backOnClick: (() -> Unit)? = null
) {
    // Box draws its children in order, so the later back button sits above the image. With the
    // default top-start alignment, the button lands in the top-left corner.
    Box(modifier = modifier.fillMaxSize()) {
        // FillHeight scales the image to the Box's height and centers it. Its width may be cropped
        // or leave empty bands.
        GlideImage(
            imageModel = { image },
            modifier = Modifier
                .fillMaxSize(),
            imageOptions = ImageOptions(
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight
            ),
            previewPlaceholder = R.drawable.home_primary_img_preview,
            loading = { Box(modifier = Modifier.fillMaxSize().background(color = Color.White.copy(alpha = 0.5f))) },
            failure = {IconButton(modifier = Modifier.fillMaxSize().background(color = Color.White.copy(alpha = 0.5f)), onClick = { }) {
                Icon(
                    imageVector = Icons.Rounded.Refresh,
                    contentDescription = null,
                    tint = White
                )
            }}
        )
        // When backOnClick is null the button still shows, and a tap does nothing. The padding
        // comes before the clip, so the 40dp white circle is inset 24dp from the edges.
        IconButton(
            onClick = { backOnClick?.invoke() },
            modifier = Modifier
                .padding(24.dp)
                .clip(CircleShape)
                .background(White)
                .size(40.dp),
            content = { Icon(
                imageVector = Icons.Rounded.KeyboardArrowLeft,
                contentDescription = BACK_BTN_ACC
            ) }
        )
    }
}

@Preview
@Composable
fun HomeDetailsBackground_Preview() {
    EmberTheme {
        // In preview mode, Landscapist shows the previewPlaceholder drawable instead of loading
        // this URL.
        HomeDetailsBackground(image = "https://plus.unsplash.com/premium_photo-1661619611708-cdab04254fa8?ixlib=rb-4.0.3&ixid=MnwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8&auto=format&fit=crop&w=1974&q=80")
    }
}
