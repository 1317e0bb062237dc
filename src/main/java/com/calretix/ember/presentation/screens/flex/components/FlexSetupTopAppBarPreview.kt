/*
 * Sample screen: a Scaffold uses the app bar lambda as its top bar and the padded text lambda as
 * its body.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calretix.ember.presentation.components.EMIcon

/**
 * The other two lambdas are read only when this runs, so declaring them later in the file is fine.
 */
private val flexSetupTopAppBarLambda3 = @Composable {
    Scaffold(
        topBar = flexSetupTopAppBarLambda1,
        content = flexSetupTopAppBarLambda2
    )
}
internal val flexSetupTopAppBarLambda1: @Composable (() -> Unit) = { FlexSetupTopAppBar(title = "Auto Upgrades", icon = EMIcon.fileRotate, backButtonEnabled = true) {} }
/**
 * Uses the Scaffold's inner padding so the text clears the top bar.
 */
internal val flexSetupTopAppBarLambda2: @Composable (PaddingValues) -> Unit = @Composable { pv -> Text(text = "Example TopAppBar", modifier = Modifier.padding(pv)) }
