/*
 * Composable close icon drawn from the close drawable at 24 dp and tinted with the theme's
 * grey500, with a content description for accessibility services.
 */
package com.calretix.ember.presentation.modals.wifi_access

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.grey500

private val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "Close icon",
        modifier = Modifier.size(24.dp),
        tint = grey500,
    )
}
