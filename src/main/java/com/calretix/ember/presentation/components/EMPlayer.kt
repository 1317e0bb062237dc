/*
 * Embeds a Media3 PlayerView in Compose, backed by an ExoPlayer that is built and prepared once.
 * The view's aspect ratio follows the video through an animated value. An optional callback fires
 * when playback ends. The player is released when the composable leaves composition.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Only the ended state is forwarded; every other playback state is ignored.
 */
private fun playbackStateListener(onEnded: () -> Unit) = object : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> onEnded()
            else -> {}
        }
    }
}

@Composable
fun EMPlayer(
    modifier: Modifier = Modifier,
    url: String,
    playWhenReady: Boolean = false,
    onEnded: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // remember has no keys, so url, playWhenReady and onEnded are read only on first composition
    // and later values are not applied.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build().apply {
                this.playWhenReady = playWhenReady
                // The end listener is added only when a callback is given.
                onEnded?.let { cb -> addListener(playbackStateListener(cb)) }
                setMediaItem(MediaItem.fromUri(url))
                prepare()
            }
    }
    // Starts at 16:9 until the PlayerView reports the video's ratio.
    var aspectRatio by remember { mutableStateOf(16f / 9f) }
    // Animates between ratios so the view resizes smoothly instead of jumping.
    val animatedAspectRatio by animateFloatAsState(aspectRatio)

    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                player = exoPlayer
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                // Writing this state recomposes the modifier with the new target ratio.
                setAspectRatioListener { targetAspectRatio, _, _ ->
                    aspectRatio = targetAspectRatio
                }
            }
        },
        modifier = modifier
            .aspectRatio(animatedAspectRatio)
    )

    // Releasing on dispose frees the player when the composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}

@Preview
@Composable
fun EMPlayer_Preview() {
    EmberTheme {
        val url = "https://media.example/preview.mp4"
        EMPlayer(url = url)
    }
}
