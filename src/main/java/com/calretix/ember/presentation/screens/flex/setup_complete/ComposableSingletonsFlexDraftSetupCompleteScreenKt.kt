/*
 * Holds three composable lambdas as object fields, built once and reused: two lazy-list item
 * bodies that draw an illustration and a centered caption, and one that renders
 * FlexDraftSetupCompleteScreen with a fixed year.
 */
package com.calretix.ember.presentation.screens.flex.setup_complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

internal object ComposableSingletonsFlexDraftSetupCompleteScreenKt {

    /**
     * Callable only inside a lazy list item; the image is sized to 118 by 118 dp.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_high_five),
            contentDescription = "",
            modifier = Modifier.size(118.dp),
        )
    }

    /**
     * Caption text is String.desc, centered in grey500 with the body1 style.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = String.desc,
            color = grey500,
            textAlign = TextAlign.Center,
            style = typography.body1,
        )
    }

    /**
     * Has no receiver, so unlike the two item lambdas it can run outside a lazy list.
     */
    internal var lambda_3: @Composable () -> Unit = {
        // This instance always passes 2024 as year.
        FlexDraftSetupCompleteScreen(
            year = 2024,
        )
    }
}
