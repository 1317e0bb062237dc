/*
 * Registers the navigation destination for one home's flex week settings and gives callers a typed
 * way to reach it. The route template carries a single integer home ID. The destination parses
 * that ID, reads the cached user, homes, configurations, drafts, weeks, stays, wishes and blocks
 * from a Hilt view model, and narrows each one to that home before rendering the settings screen.
 * The screen's delegate turns user actions into navigation to modals or screens, or into suspend
 * calls to view model use cases. If the user, the matching home or its availability configuration
 * is missing, an unavailable screen is shown instead.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.WeekID
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.navigateToEditStayCleaningPreferencesModalRoute
import com.calretix.ember.presentation.modals.flex.booking.create_booking.navigateToFlexCreateBookingModalRoute
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.navigateToFlexEditBookingModalRoute
import com.calretix.ember.presentation.modals.flex.create_wish.navigateToCreateWishModalRoute
import com.calretix.ember.presentation.modals.flex.edit_wish_offer.navigateToFlexEditWishOfferModalRoute
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreen
import com.calretix.ember.presentation.screens.flex.past_year_week_settings.navigateToPastYearWeekSettingsScreen

/**
 * Holds the template, argument declaration, building and parsing together, so the "homeID"
 * placeholder name stays the same in all four.
 */
private object FlexWeekSettingsScreenRouteUtil {
    const val route = "homes/{homeID}/flex"

    val arguments = listOf(
        navArgument("homeID") { type = NavType.IntType },
    )

    /**
     * Puts the ID into the template, so an ID of 42 gives "homes/42/flex".
     */
    fun build(homeID: Int) = route
        .replace("{homeID}", homeID.toString())

    fun parse(bundle: Bundle?) = ParsedArgs(bundle)

    class ParsedArgs(bundle: Bundle?) {
        // Null when the bundle is null; for a bundle without the key, Bundle.getInt returns 0.
        val homeID = bundle?.getInt("homeID")
    }
}

/**
 * The optional builder passes navigation options, such as back stack popping, straight to
 * navigate.
 */
fun NavController.navigateToFlexWeekSettingsScreen(
    homeID: Int,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate(
    route = FlexWeekSettingsScreenRouteUtil.build(homeID),
    builder = builder,
)

fun NavGraphBuilder.flexWeekSettingsScreenRoute(
    navController: NavController,
    notificationPresenter: EMNotificationPresenter,
) {
    composable(
        route = FlexWeekSettingsScreenRouteUtil.route,
        arguments = FlexWeekSettingsScreenRouteUtil.arguments,
    ) { entry ->
        val args = FlexWeekSettingsScreenRouteUtil.parse(entry.arguments)
        // hiltViewModel scopes the instance to this back stack entry, so it lives as long as the
        // destination does.
        val viewModel = hiltViewModel<FlexWeekSettingsScreenRouteViewModel>()

        val user = viewModel.user?.id
        // If no home has the parsed ID, every per-home lookup below gives null or an empty value.
        val home = viewModel.homes?.firstOrNull { it.id == args.homeID }
        val availabilityConfiguration = home?.id?.let {
            viewModel.availabilityConfigs?.get(it)
        }
        // Drafts, weeks, wishes and blocks fall back to empty, so only the user, home and
        // availability configuration decide whether the screen renders.
        val drafts = home?.id?.let {
            viewModel.flexDrafts?.get(it)
        }.orEmpty()
        val weeks = home?.id?.let {
            viewModel.flexWeeks?.get(it)
        }.orEmpty()
        // Stays are filtered by their own homeID field rather than looked up by key, so a null
        // home leaves an empty list.
        val stays = viewModel.stays.orEmpty().filter { home?.id == it.homeID }
        val wishes = home?.id?.let { viewModel.flexWishes?.get(it) }.orEmpty()
        val wishlistBlocks = home?.id?.let { viewModel.flexWishlistBlocks?.get(it) }.orEmpty()

        // Smart casts make user, home and the configuration non-null below, which lets the
        // delegate use home.id directly.
        if (user != null && home != null && availabilityConfiguration != null) {
            // The week map's value lists are joined into one flat list.
            FlexWeekSettingsScreen(
                userID = user,
                home = home,
                availabilityConf = availabilityConfiguration,
                drafts = drafts,
                weeks = weeks.flatMap { it.value },
                stays = stays,
                wishlists = wishes,
                blocks = wishlistBlocks,
                notificationPresenter = notificationPresenter,
                delegate = object : FlexWeekSettingsScreenDelegate {
                    override fun onBackClick() {
                        navController.popBackStack()
                    }

                    override fun openPastYearWeeksScreen(year: Int) {
                        navController.navigateToPastYearWeekSettingsScreen(
                            homeID = home.id,
                            year = year,
                        )
                    }

                    // Uses the stay's own home ID rather than the route's, and always passes
                    // result as false.
                    override fun openEditCleaningPreferenceModal(stay: Stay) {
                        navController.navigateToEditStayCleaningPreferencesModalRoute(
                            homeID = stay.homeID,
                            stayID = stay.id,
                            result = false
                        )
                    }

                    override fun openEditWishModal(wish: Wish) {
                        navController.navigateToFlexEditWishOfferModalRoute(
                            homeID = home.id,
                            year = wish.year,
                            wishID = wish.id,
                        )
                    }

                    override fun openCreateWishModal(year: Int) {
                        navController.navigateToCreateWishModalRoute(
                            homeID = home.id,
                            year = year,
                        )
                    }

                    // groupBy keeps the order in which keys first appear, so the kept year is the
                    // year of the first week. For weeks of years A, B, A, only the two A weeks'
                    // block IDs are sent. An empty list navigates nowhere.
                    override fun openCreateStayModal(weeks: List<Week>) {
                        // Only the weeks of the first year in the selection are passed on
                        val entry = weeks.groupBy { it.id.year }.entries.firstOrNull()
                        if (entry != null) {
                            navController.navigateToFlexCreateBookingModalRoute(
                                homeID = home.id,
                                year = entry.key,
                                blockIDs = entry.value.map { it.id.blockID },
                            )
                        }
                    }

                    // Uses the same grouping as creation, so weeks of any later year in the
                    // selection are dropped, and an empty list does nothing.
                    override fun openEditStayModal(weeks: List<Week>) {
                        val entry = weeks.groupBy { it.id.year }.entries.firstOrNull()
                        if (entry != null) {
                            navController.navigateToFlexEditBookingModalRoute(
                                homeID = home.id,
                                year = entry.key,
                                blockIDs = entry.value.map { it.id.blockID },
                            )
                        }
                    }

                    // The use case's result is returned to the screen unchanged.
                    override suspend fun updateNightSegments(
                        year: Int,
                        list: List<Segment>
                    ): Pair<List<Week>, List<Stay>> { return viewModel.updateNightSegmentsUseCase(
                        homeID = home.id,
                        year = year,
                        segments = list,
                    ) }

                    // Each pair triggers its own call in sequence, using the year and block from
                    // its WeekID. If a call throws, the pairs after it are not applied.
                    override suspend fun updateAutoUpgradeSettings(list: List<Pair<WeekID, Boolean>>) {
                        list.forEach { (weekID, autoUpgrade) ->
                            viewModel.updateFlexBlockAutoUpgradeUseCase(
                                homeID = home.id,
                                year = weekID.year,
                                blockID = weekID.blockID,
                                autoUpgrade = autoUpgrade,
                            )
                        }
                    }

                    // The wish is identified by home and wish ID, and the year is not passed.
                    override suspend fun deleteWish(wishId: String) {
                        viewModel.deleteFlexWishUseCase(
                            homeID = home.id,
                            wishID = wishId
                        )
                    }
                }
            )
        } else {
            // Once the problem clears, this destination is popped off the back stack rather than
            // recomposed.
            AppUnavailableScreen(
                presenter = notificationPresenter,
                problemClearedFN = { navController.popBackStack() },
            )
        }
    }
}
