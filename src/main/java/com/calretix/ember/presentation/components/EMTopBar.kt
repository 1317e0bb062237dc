/*
 * Renders a Material top app bar with the title in the app's h3 style, passing the caller's
 * modifier and optional navigation icon straight through.
 */
package com.calretix.ember.presentation.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.typography

@Composable
fun EMTopBar(
    modifier: Modifier = Modifier,
    title: String,
    navigationIcon: @Composable (() -> Unit)? = null
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                style = typography.h3
            )
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        backgroundColor = MaterialTheme.colors.background,
        contentColor = grey700
    )
}
