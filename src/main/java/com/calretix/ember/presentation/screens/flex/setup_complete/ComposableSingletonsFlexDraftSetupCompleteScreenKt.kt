package com.calretix.ember.presentation.screens.flex.setup_complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

/**
 * Each lambda is built once and stored here, so recomposition reuses the same instance instead of
 * allocating a new one.
 */
internal object ComposableSingletonsFlexDraftSetupCompleteScreenKt {

    /**
     * The integer key identifies this lambda within the composition, and each of the three uses a
     * different one.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            key = -181047199,
            tracked = false,
            block = @Composable { _: LazyItemScope ->
                Image(
                    painter = painterResource(id = R.drawable.ic_high_five),
                    contentDescription = "",
                    modifier = Modifier.size(118.dp),
                )
            },
        ) as @Composable LazyItemScope.() -> Unit

    internal var lambda_2: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            key = 637492633,
            tracked = false,
            block = @Composable { _: LazyItemScope ->
                Text(
                    text = String.desc,
                    color = grey500,
                    textAlign = TextAlign.Center,
                    style = typography.body1,
                )
            },
        ) as @Composable LazyItemScope.() -> Unit

    internal var lambda_3: @Composable () -> Unit =
        composableLambdaInstance(
            key = -458802013,
            tracked = false,
            block = @Composable {
                // This instance always passes 2024 as year.
                FlexDraftSetupCompleteScreen(
                    year = 2024,
                )
            },
        ) as @Composable () -> Unit
}
