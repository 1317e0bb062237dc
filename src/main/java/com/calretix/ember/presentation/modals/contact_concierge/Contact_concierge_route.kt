/*
 * Registers the contact-concierge modal as a navigation overlay and navigates to it by home ID.
 * The route object builds the path by substituting the ID into its template, and it parses the
 * entry's bundle into route args. The overlay looks up the home in the current user state and
 * shows the modal with the concierge's phone and email, or cancels the modal when the lookup
 * yields nothing.
 */
package com.calretix.ember.presentation.modals.contact_concierge

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.calretix.ember.common.find
import com.calretix.ember.presentation.navigation.overlay.overlayUsingModalState

private val ROUTE =
    object {
        private val route = "homes/{homeID}/contact-concierge"

        val arguments: List<NamedNavArgument> =
            listOf(
                navArgument("homeID") { type = NavType.IntType },
            )

        // For homeID 12 this yields homes/12/contact-concierge.
        fun build(homeID: Int): String =
            route
                .replace("{homeID}", "$homeID")

        fun parse(bundle: Bundle?) =
            ContactConciergeRouteArgs(bundle)

        val string = route
    }

fun NavController.navigateToContactConciergeModal(homeId: Int) =
    navigate(ROUTE.build(homeId))

fun NavGraphBuilder.contactConciergeModalRoute() =
    overlayUsingModalState(ROUTE.string, ROUTE.arguments) { navEntry, modalState ->
        val args = ROUTE.parse(navEntry.arguments)
        val model = hiltViewModel<ContactConciergeModalRouteViewModel>()
        val userState = model.userState
        val home = userState?.homes?.find(args.homeID)

        // A null user state, null home list or failed lookup all cancel the modal.
        if (home != null) {
            // A missing concierge or contact field becomes an empty string, so the modal still
            // shows.
            val phone = home.concierge?.phone ?: ""
            val email = home.concierge?.email ?: ""
            ContactConciergeModal(state = modalState, phone = phone, email = email)
        } else
            modalState.CancelView()
    }
