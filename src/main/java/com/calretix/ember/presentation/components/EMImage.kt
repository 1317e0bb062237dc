package com.calretix.ember.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * A drawable resource drawn in its own colors, with accLab as the text accessibility services
 * read.
 */
@Composable
fun EMImage(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    accLab: String
) {
    Image(
        painter = painterResource(id = resId),
        contentDescription = accLab,
        modifier = modifier
    )
}
