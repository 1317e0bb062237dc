/*
 * Shows a guide video block by passing its url to the shared EMPlayer, clipped to 16dp rounded
 * corners. The preview function renders shared preview content inside EmberTheme.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.guide.content_block.VideoBlock
import com.calretix.ember.presentation.components.EMPlayer
import com.calretix.ember.presentation.ui.theme.EmberTheme

@Composable
fun GuideVideoBlock(
    modifier: Modifier = Modifier,
    block: VideoBlock
) {
    // The clip is chained after the caller's modifier, so the rounded corners follow whatever size
    // or padding the caller set.
    EMPlayer(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp)),
        url = block.url
    )
}

@Preview
@Composable
fun GuideVideoBlock_Preview() {
    EmberTheme {
        ComposableSingletonsGuideVideoBlock.lambda1()
    }
}
