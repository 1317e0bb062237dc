/*
 * Wi-Fi access route content: it parses the home ID from the navigation arguments, finds that home
 * among the user's homes and shows its network name and password.
 */
package com.calretix.ember.presentation.modals.wifi_access

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.calretix.ember.common.find
import com.calretix.ember.presentation.components.EMModalState

internal val wifiAccessRouteContent: @Composable (
    NavBackStackEntry,
    EMModalState,
) -> Unit = { navEntry, modalState ->
    val route = ROUTE.parse(bundle = navEntry.arguments)
    val model = hiltViewModel<WifiAccessModalRouteViewModel>()
    val userState = model.userState
    userState
        ?.homes
        ?.find(id = route.homeID)
        ?.wifiDetails
        ?.also { wifiData ->
            WifiAccessModal(
                state = modalState,
                ssid = wifiData.ssid,
                password = wifiData.pass,
            )
        }
        ?: run {
            // Reached when the user state, the home or its Wi-Fi details is missing, so the modal
            // shows its cancel view instead.
            modalState.CancelView()
        }
}
