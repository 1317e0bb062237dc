package com.calretix.ember.presentation.navigation.overlay

import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.Navigator

/**
 * The provider looks up this navigator by this name. It must not clash with any other navigator
 * registered on the same provider.
 */
private const val OVERLAY_NAVIGATOR_NAME = "em-overlay"

/**
 * Navigator that navigates through [navDestination](Destination) instances.
 */
@Navigator.Name(OVERLAY_NAVIGATOR_NAME)
class OverlayNavigator : Navigator<NavDestination>() {

    /**
     * Get the back stack of this navigator from the [state].
     */
    val backStack get() = state.backStack

    /**
     * A destination made here has empty content. Destinations that draw anything are built by
     * overlay(), which supplies the content lambda.
     */
    override fun createDestination(): NavDestination {
        return Destination(this) { _, _, _ -> }
    }

    /**
     * Removes the given back stack entry from the navigator's state without saving its state.
     *
     * @param entry the back stack entry to remove
     */
    fun removeFromStack(entry: NavBackStackEntry) =
        state.pop(entry, false)

    /**
     * NavDestination specific to [OverlayNavigator]
     *
     * @param navigator the navigator this destination belongs to
     * @property content composable following the contract to act as the UI content for the overlay
     */
    public class Destination(
        navigator: OverlayNavigator,
        val content: @Composable (
            backStackEntry: NavBackStackEntry,
            destinationState: DestinationState,
            updateOverlayState: (DestinationState) -> Unit,
        ) -> Unit,
    ) : NavDestination(navigator), FloatingWindow {
        /**
         * Class holding the state of the overlay navigation destination.
         *
         * @property canDismiss flag allowing user to dismiss modal
         * @property currentStatus current status of the modal
         * @property targetStatus actual latest state that it was being asked to transition to
         */
        data class DestinationState(
            val canDismiss: Boolean = true,
            val currentStatus: Status = Status.SHOWING,
            val targetStatus: Status = Status.VISIBLE,
        )

        // A new DestinationState starts at SHOWING and targets VISIBLE, so currentStatus and
        // targetStatus differ until the state is updated.
        enum class Status {
            SHOWING,
            VISIBLE,
            HIDING,
            HIDDEN,
        }
    }
}

/**
 * Provides an in-app dialog destination to the NavGraph. This is intended to only be used with
 * [OverlayNavigator].
 *
 * @param route route for the destination
 * @param arguments list of arguments to associate with destination
 * @param deepLinks list of deep links to associate with the destination
 * @param content composable to be used to acts as the UI for the overlay
 */
fun NavGraphBuilder.overlay(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (
        backstackEntry: NavBackStackEntry,
        destinationState: OverlayNavigator.Destination.DestinationState,
        updateOverlayState: (newState: OverlayNavigator.Destination.DestinationState) -> Unit,
    ) -> Unit,
) {
    // This throws IllegalStateException unless an OverlayNavigator was added to the provider
    // before this graph is built.
    val overlayNavigator = provider.getNavigator(OverlayNavigator::class.java)
    val destination = OverlayNavigator.Destination(overlayNavigator, content).apply {
        // The route is set first, before arguments and deep links are attached to the destination.
        this.route = route
        arguments.forEach { argument ->
            addArgument(argument.name, argument.argument)
        }
        deepLinks.forEach { deepLink ->
            addDeepLink(deepLink)
        }
    }
    // Only a destination added to the graph can be reached through its route or deep links.
    addDestination(destination)
}
