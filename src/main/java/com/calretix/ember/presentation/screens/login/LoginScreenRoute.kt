/*
 * Registers the login destination on the navigation graph and adds helpers to navigate to it. The
 * composable takes state from a Hilt view model and passes it to LoginScreen. On submit, it starts
 * the model's login in a coroutine. Making login the start destination changes the graph, then
 * navigates.
 */
package com.calretix.ember.presentation.screens.login

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import kotlinx.coroutines.launch

/**
 * The same route string is used by navigate and composable, so they always match.
 */
private const val LoginScreenRoute = "login"

private const val INVALID_CREDS_ALERT_TITLE = "Invalid Credentials"
private const val INVALID_CREDS_ALERT_BODY = "The email or password you have entered was incorrect, please try again."
private const val UNKNOWN_ERR_ALERT_TITLE = "Oops, something went wrong"
private const val UNKNOWN_ERR_ALERT_BODY = "Something went wrong while trying to login. Please try again."

fun NavController.navigateToLoginScreen(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(LoginScreenRoute, builder)
}

// Makes login the graph's start destination and pops the previous start destination off the back stack.
fun NavController.makeStartAndNavigateToLoginScreen() {
    // This reads the old start ID before setStartDestination changes it. Otherwise popUpTo would
    // target login itself.
    val graphStartId = this.graph.startDestinationId
    this.graph.setStartDestination(LoginScreenRoute)
    this.navigateToLoginScreen {
        popUpTo(graphStartId) { inclusive = true }
    }
}

fun NavGraphBuilder.loginScreenRoute(navController: NavController) {
    composable(route = LoginScreenRoute) {
        val model: LoginScreenRouteViewModel = hiltViewModel()
        LoginScreen(
            navController = navController,
            loading = model.loading,
            email = model.storedEmail,
            password = model.storedPassword,
            debug = model.debug,
            onSecretAction = { model.openDebugMenu(navController) },
        ) { email, password ->
            model.viewModelScope.launch {
                // This runs in viewModelScope, so it is tied to the view model, not the
                // composition.
                model.login(navController, email, password)
            }
        }
    }
}
