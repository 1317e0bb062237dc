/*
 * Captures a NavController and one Home so that invoking it with no arguments opens that home's
 * details screen, found by its id.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.navigation.NavController

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.modals.home_details.navigateToHomeDetails

internal class NavigateToHomeDetailsAction(private val navController: NavController, private val home: Home) : () -> Unit {
    override fun invoke() {
        navController.navigateToHomeDetails(home.id)
    }

}
