/*
 * Shows the same flat grey fill as the failure placeholder while an image is still loading, so the
 * card looks the same until the image arrives.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import com.calretix.ember.presentation.ui.theme.grey500
import com.skydoves.landscapist.glide.GlideImageState

@Composable
internal fun BoxScope.HomeCardLoadingPlaceholder(
    imageState: GlideImageState.Loading
) {
    // The fill takes the size of the Box but does not change it, and it has no description because
    // it only stands in for the image.
    Image(
        painter = ColorPainter(grey500),
        contentDescription = null,
        modifier = Modifier.matchParentSize()
    )
}
