package com.calretix.ember.presentation.modals.booking

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.calretix.ember.presentation.components.EMModalState

object `ComposableSingletons$Update_routeKt` {
    internal var lambda_1: @Composable (NavBackStackEntry, EMModalState) -> Unit =
        { navEntry, modalState ->
            val args = ROUTE.parse(navEntry.arguments)
            val viewModel = hiltViewModel<BookingModalRouteViewModel>()
            val userID = viewModel.userState?.user?.id
            val homes = viewModel.userState?.homes
            val restrictionsConf = viewModel.userState?.restrictionsConf
            val validationConf = viewModel.userState?.validationConf
            val availabilityConfs = viewModel.userState?.availabilityConfs
            val stays = viewModel.userState?.stays
            val stay = stays?.firstOrNull { it.id == args.stayID }

            if (userID != null && stay != null && restrictionsConf != null && validationConf != null && availabilityConfs != null && !homes.isNullOrEmpty()) {
                // Unlike create, all homes are kept, and stays is the same list the edited stay
                // was found in.
                val userState =
                    BookingModalState.Data(
                        userID = userID,
                        homes = homes,
                        stays = stays,
                        availableStaysWeeks = viewModel.userState?.flexWeeks?.values?.flatMap { it.values.flatten() } ?: listOf(),
                        availabilityConfs = availabilityConfs,
                        restrictionsConf = restrictionsConf,
                        validationConf = validationConf,
                        stay = stay,
                    )
                // updateStay goes in by name as updatePresenter, not in the position the create
                // route uses for createStay.
                val modifiedModalState = rememberBookingModalState(modalState, viewModel.notificationPresenter, userState, updatePresenter = viewModel::updateStay)
                BookingModal(modalState = modifiedModalState)
            } else {
                // Cancels when no loaded stay has args.stayID, or when any other required value is
                // null or homes is empty.
                modalState.CancelView()
            }
        }
}
