/*
 * Holds a reusable composable that draws the add drawable as a 24 dp icon.
 */
package com.calretix.ember.presentation.screens.user_landing

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calretix.ember.R

/**
 * Stored as a value so it can be passed to any composable slot expecting a lambda.
 */
val addIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_add),
        contentDescription = "Add Icon",
        modifier = Modifier.size(24.dp)
    )
}
