package com.calretix.ember.presentation.modals.booking

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.calretix.ember.presentation.components.EMModalState

object `ComposableSingletons$Create_routeKt` {
    internal var lambda_1: @Composable (NavBackStackEntry, EMModalState) -> Unit =
        { navEntry, modalState ->
            val args = ROUTE.parse(navEntry.arguments)
            val viewModel = hiltViewModel<BookingModalRouteViewModel>()
            val userID = viewModel.userState?.user?.id
            val restrictionsConf = viewModel.userState?.restrictionsConf
            val validationConf = viewModel.userState?.validationConf
            val availabilityConfs = viewModel.userState?.availabilityConfs

            // Restrict to the requested home when one is given, otherwise offer all homes.
            val homes =
                if (args.homeID != null) {
                    // The elvis fallback applies only when userState or its homes is null. If
                    // homeID matches no home, the filter gives an empty list and the modal cancels
                    // rather than showing every home.
                    viewModel.userState?.homes?.filter { it.id == args.homeID } ?: viewModel.userState?.homes ?: listOf()
                } else {
                    viewModel.userState?.homes ?: listOf()
                }

            if (userID != null && restrictionsConf != null && validationConf != null && availabilityConfs != null && homes.isNotEmpty()) {
                // availableStaysWeeks flattens every inner list of every map in flexWeeks into one
                // list.
                val userState =
                    BookingModalState.Data(
                        userID = userID,
                        homes = homes,
                        stays = viewModel.userState?.stays ?: listOf(),
                        availableStaysWeeks = viewModel.userState?.flexWeeks?.values?.flatMap { it.values.flatten() } ?: listOf(),
                        availabilityConfs = availabilityConfs,
                        restrictionsConf = restrictionsConf,
                        validationConf = validationConf,
                    )
                val modifiedModalState = rememberBookingModalState(modalState, viewModel.notificationPresenter, userState, viewModel::createStay)
                BookingModal(modalState = modifiedModalState)
            } else {
                // Any missing piece of user state, or no homes left after filtering, closes the
                // modal instead of showing a partial form.
                modalState.CancelView()
            }
        }
}
