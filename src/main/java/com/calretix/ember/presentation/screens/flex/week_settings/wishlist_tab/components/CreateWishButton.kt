/*
 * Draws an outlined button with a white background, a 1.dp primary500 border and primary500
 * content, holding an add icon, an 8.dp gap and a label built from the year, so year 2023 reads
 * "Add 2023 Wish List Week".
 */
package com.calretix.ember.presentation.screens.flex.week_settings.wishlist_tab.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * Declared on String's companion so callers write String.buttonLabel(year); the Int goes in
 * through a plain template, so it has no digit grouping.
 */
private fun String.Companion.buttonLabel(year: Int) = "Add $year Wish List Week"

@Composable
fun CreateWishButton(
    modifier: Modifier = Modifier,
    year: Int,
    onClick: (() -> Unit)? = null
) {
    // The button is always enabled, and with a null onClick a tap does nothing, because the lambda
    // invokes the callback only when it is present.
    OutlinedButton(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, primary500),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = white,
            contentColor = primary500
        ),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 10.dp
        )
    ) {

        EMIcon.add.View()
        Spacer(Modifier.width(8.dp))
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = String.buttonLabel(year),
            style = typography.body2
        )
    }
}

@Composable
@Preview(showBackground = true)
fun CreateWishButton_Preview() {
    EmberTheme {
        // The preview passes only year, so onClick stays null and the preview button does nothing
        // when tapped.
        CreateWishButton(
            year = 2023
        )
    }
}
