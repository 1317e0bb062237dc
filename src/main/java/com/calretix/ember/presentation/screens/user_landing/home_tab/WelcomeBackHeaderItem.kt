/*
 * Shows the given user in the welcome back header as a lazy list item, inset 24dp on both sides
 * and with no padding above or below.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.User
import com.calretix.ember.presentation.screens.user_landing.home_tab.components.WelcomeBackHeader

@Composable
internal fun LazyItemScope.WelcomeBackHeaderItem(user: User) {
    WelcomeBackHeader(Modifier.padding(horizontal = 24.dp), user)
}
