package com.calretix.ember.presentation.screens.user_landing.home_tab.components.permissions

import androidx.compose.runtime.Composable

/** Renders the notification permission card with all default arguments. */
internal val notificationPermissionCardLambda: @Composable () -> Unit = { NotificationPermissionCard() }
