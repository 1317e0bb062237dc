/*
 * Holds a NavHostController in a ViewModel. The lateinit field is set only inside Run, from a
 * controller remembered with an OverlayNavigator, so Run must be composed before navController is
 * read.
 */
package com.calretix.ember.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.calretix.ember.presentation.navigation.overlay.OverlayNavigator

class NavigationViewModel: ViewModel() {
    lateinit var navController: NavHostController

    @Composable
    fun Run(modifier: Modifier = Modifier) {
        navController = rememberNavController(
            remember { OverlayNavigator() }
        )
    }
}
