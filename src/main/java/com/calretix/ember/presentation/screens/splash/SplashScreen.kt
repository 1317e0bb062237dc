/*
 * Shows a full-screen splash with a stretched background image and a centred logo, and runs an
 * optional suspend navigation callback when the screen enters composition.
 */
package com.calretix.ember.presentation.screens.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R

@Composable
fun SplashScreen(
    makeInitialNavigation: (suspend () -> Unit)? = null
) {
    // The constant key means the effect starts once per entry into composition and is not
    // restarted on recomposition; leaving composition cancels a still-running callback.
    LaunchedEffect(true) {
        makeInitialNavigation?.invoke()
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Background Image
        Image(
            painter = painterResource(id = R.drawable.bg),
            contentDescription = "Background Image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The logo fills the box, is padded 15dp on each side, then drawn at half size around its
        // centre; Fit keeps its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_ember_primary_white_small),
            contentDescription = "Ember Logo",
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 15.dp)
                .scale(0.5f),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}


@Preview
@Composable
fun SplashScreen_Preview() {
    SplashScreen()
}
