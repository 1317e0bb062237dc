/*
 * Draws the login screen backdrop by stacking two images in a full-screen Box, where later
 * children paint over earlier ones. The background is stretched with FillBounds to cover the whole
 * area, so its aspect ratio is not kept. The logo row takes the full width minus 15dp on each side
 * and 40dp of height, because fillMaxWidth already fixes the width that size would set. Fit with
 * TopCenter then centers the logo in that row, and the offset moves it 110dp down.
 */
package com.calretix.ember.presentation.screens.login.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * LoginScreen Background
 */
@Composable
fun LoginScreenBackground() {

    // Box: Positions components relative to indices on the Z-axis
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        /** Background */
        Image(
            painter = painterResource(R.drawable.bg),
            contentDescription = "Background Image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        /** Logo */
        Image(
            painter = painterResource(R.drawable.ic_ember_primary_white_small),
            contentDescription = "Ember Logo",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .size(40.dp)
                .offset(y = 110.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * LoginScreenBackground Preview
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    // Wraps the preview in EmberTheme so theme values are available while rendering.
    EmberTheme {
        LoginScreenBackground()
    }
}
