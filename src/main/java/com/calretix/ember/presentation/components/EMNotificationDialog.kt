package com.calretix.ember.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows this presenter's notifications over the content drawn before it; the same view as
 * EMNotificationPresenterView.
 */
@Composable
fun EMNotificationPresenter.EMNotificationDialog(modifier: Modifier = Modifier) {
    EMNotificationPresenterView(modifier = modifier, presenter = this)
}
