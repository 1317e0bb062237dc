/*
 * Shows a rounded 16:9 tile that starts as a video thumbnail with a dark overlay, play icon and
 * label, and swaps to an inline EMPlayer once tapped. A single remembered boolean drives the swap:
 * a tap sets it to true, and the lambda passed to EMPlayer sets it back to false, which brings the
 * thumbnail back. Glide loads the thumbnail, with a spinner while it loads and a bundled drawable
 * if it fails. The preview function renders the tile in light and dark modes.
 */
package com.calretix.ember.presentation.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.black
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun EMPlayerLauncherButton(
    modifier: Modifier = Modifier,
    label: String,
    videoURL: String,
    thumbnailURL: String?
) {

    // Held with remember rather than rememberSaveable, so it goes back to false, showing the
    // thumbnail again, when the activity is recreated, for example on rotation.
    var showPlayer by remember { mutableStateOf(false) }

    // Height follows from the full width, so a 360dp-wide tile is 202.5dp tall; clip comes before
    // clickable so the touch ripple keeps the rounded corners.
    Box(modifier = modifier
        .fillMaxWidth()
        .aspectRatio(16F / 9F)
        .clip(RoundedCornerShape(24.dp))
        .clickable { showPlayer = true },
        contentAlignment = Alignment.TopStart) {

        // The player and the thumbnail layers never appear together; only one branch is composed
        // at a time.
        if (showPlayer) {
            EMPlayer(
                url = videoURL
            ) {
                // Setting the flag back to false recomposes the tile into its thumbnail state.
                showPlayer = false
            }
        } else {

            // matchParentSize fills the Box without changing its measured size, so the aspect
            // ratio above alone sets the tile's bounds.
            GlideImage(
                imageModel = { thumbnailURL },
                modifier = Modifier.matchParentSize(),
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
                        painter = painterResource(R.drawable.home_primary_img_preview),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            )

            // Dark overlay so the play icon and label stay readable
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(black.copy(alpha = 0.5f))
            )

            // Center content of the box
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The white tint keeps the icon visible on the dark overlay whatever colors the
                // drawable itself uses.
                val imageColorFilter = ColorFilter.tint(white)
                Image(
                    painter = painterResource(R.drawable.ic_play_circle),
                    contentDescription = "Play video button image",
                    colorFilter = imageColorFilter
                )
                // Sits under the icon because the Column stacks its children from the top.
                Text(
                    text = label,
                    color = white,
                    textAlign = TextAlign.Center,
                    style = typography.button
                )
            }
        }
    }
}

/**
 * Both annotations apply to the one function, giving a light and a night preview.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EMPlayerLauncherButton_Previews() {
    // Wrapped in the app theme so the preview matches how the tile looks in the app.
    EmberTheme {
        EMPlayerLauncherButton(
            label = "Watch the video",
            videoURL = "https://media.example/videos/sample_video.mp4",
            thumbnailURL = "https://picsum.photos/200"
        )
    }
}
