/*
 * Builds the app's navigation host: a composable that creates or accepts a NavHostController
 * carrying an extra OverlayNavigator, registers every screen and modal destination in one NavHost
 * graph, then composes OverlayHost against the same controller. The caller's lastOpened state and
 * notification presenter are passed into the destinations that take them, so those destinations
 * all share one instance of each. Navigation opens on startDestination, which defaults to the
 * splash route.
 */
package com.calretix.ember.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.modals.booking.createBookingModalRoute
import com.calretix.ember.presentation.modals.booking.updateBookingModalRoute
import com.calretix.ember.presentation.modals.cancel_stay.cancelStayModalRoute
import com.calretix.ember.presentation.modals.checklist_submitted_confirmation.checklistSubmittedConfirmationRoute
import com.calretix.ember.presentation.modals.contact_concierge.contactConciergeModalRoute
import com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.editStayCleaningPreferencesModalRoute
import com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay.flexCancelSingleStayModalRoute
import com.calretix.ember.presentation.modals.flex.booking.create_booking.flexCreateBookingModalRoute
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.flexEditBookingModalRoute
import com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.flexEditSingleStayModalRoute
import com.calretix.ember.presentation.modals.flex.create_wish.createWishModalRoute
import com.calretix.ember.presentation.modals.flex.draft_learn_more.flexDraftLearnMoreModalRoute
import com.calretix.ember.presentation.modals.flex.draft_start.flexDraftStartModalRoute
import com.calretix.ember.presentation.modals.flex.edit_wish_offer.flexEditWishOfferModalRoute
import com.calretix.ember.presentation.modals.home_details.homeDetailsModalRoute
import com.calretix.ember.presentation.modals.home_instructions.frontDoorInstructionsModalRoute
import com.calretix.ember.presentation.modals.home_instructions.lockerInformationModalRoute
import com.calretix.ember.presentation.modals.penalty_nights_info.penaltyNightsInfoModalRoute
import com.calretix.ember.presentation.modals.stay.stayModalRoute
import com.calretix.ember.presentation.modals.wifi_access.wifiAccessModalRoute
import com.calretix.ember.presentation.navigation.overlay.OverlayHost
import com.calretix.ember.presentation.navigation.overlay.OverlayNavigator
import com.calretix.ember.presentation.screens.app_settings.appSettingsRoute
import com.calretix.ember.presentation.screens.app_unavailable.appUnavailableRoute
import com.calretix.ember.presentation.screens.change_password.changePasswordScreenRoute
import com.calretix.ember.presentation.screens.contact_information.contactInformationScreenRoute
import com.calretix.ember.presentation.screens.debug.debugScreenRoute
import com.calretix.ember.presentation.screens.flex.past_year_week_settings.flexPastYearWeekSettingsScreenRoute
import com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.flexSetupAutoUpgradesScreenRoute
import com.calretix.ember.presentation.screens.flex.setup_complete.flexDraftSetupCompleteScreenRoute
import com.calretix.ember.presentation.screens.flex.setup_weeks.flexSetupWeeksScreenRoute
import com.calretix.ember.presentation.screens.flex.setup_wishlist.flexSetupWishlistScreenRoute
import com.calretix.ember.presentation.screens.flex.setup_wizard.flexSetupWizardScreenRoute
import com.calretix.ember.presentation.screens.flex.smart_draft.flexSmartDraftScreenRoute
import com.calretix.ember.presentation.screens.flex.week_settings.flexWeekSettingsScreenRoute
import com.calretix.ember.presentation.screens.forgot_password.forgotPasswordScreenRoute
import com.calretix.ember.presentation.screens.home_guides.homeGuidesScreenRoute
import com.calretix.ember.presentation.screens.impersonation.impersonationOwnersScreenRoute
import com.calretix.ember.presentation.screens.impersonation.impersonationScreenRoute
import com.calretix.ember.presentation.screens.login.loginScreenRoute
import com.calretix.ember.presentation.screens.non_owner.nonOwnerScreenRoute
import com.calretix.ember.presentation.screens.rental.dashboard.modal.rentalDashboardModalRoute
import com.calretix.ember.presentation.screens.rental.dashboard.screen.rentalDashboardScreenRoute
import com.calretix.ember.presentation.screens.rental.year_details.rentalYearDetailScreenRoute
import com.calretix.ember.presentation.screens.splash.splashScreenRoute
import com.calretix.ember.presentation.screens.stay_checklist.stayChecklistScreenRoute
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.staysScreenRoute
import com.calretix.ember.presentation.screens.user_landing.userLandingScreen
import com.calretix.ember.presentation.screens.user_menu.userMenuScreenRoute
import java.time.LocalDateTime

/**
 * Both trailing parameters have defaults: startDestination falls back to the splash route, and
 * navController is created here with an OverlayNavigator added to the standard navigators. The
 * remember around OverlayNavigator keeps one navigator instance across recompositions rather than
 * building a new one each time. A caller that supplies its own controller skips this default, so
 * that caller decides which navigators its controller has.
 */
@Composable
fun EmberNavHost(
    lastOpened: MutableState<LocalDateTime?>,
    notificationPresenter: EMNotificationPresenter,
    startDestination: String = NavController.splashScreenRoute,
    navController: NavHostController =
        rememberNavController(remember { OverlayNavigator() }),
) {
    // The builder lambda builds the graph, and each extension call inside it adds its
    // destinations. startDestination has to match one of the routes added here for the host to
    // open on it.
    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        // Registration order in this block does not pick the first screen; only startDestination
        // does.
        splashScreenRoute(navController = navController)
        // lastOpened is the caller's MutableState object itself, not a copy of its value, so the
        // landing screen and the caller read and write one shared value.
        userLandingScreen(
            lastOpened = lastOpened,
            notificationPresenter = notificationPresenter,
            navController = navController,
        )
        appUnavailableRoute(navController = navController)
        // Every destination given notificationPresenter receives the one instance passed into
        // EmberNavHost; none of them gets its own.
        appSettingsRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        debugScreenRoute(navController = navController)
        forgotPasswordScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        loginScreenRoute(navController = navController)
        nonOwnerScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        userMenuScreenRoute(navController = navController)
        contactInformationScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        changePasswordScreenRoute(navController = navController)

        // The registrations below differ in what this host gives them: some take the controller,
        // some only the presenter, some both and some nothing.
        homeDetailsModalRoute(navController = navController)
        homeGuidesScreenRoute(navController = navController)
        staysScreenRoute(navController = navController)
        // Called with no arguments, so this host hands it neither the controller nor the
        // presenter.
        penaltyNightsInfoModalRoute()
        stayModalRoute(navController = navController)
        createBookingModalRoute()
        updateBookingModalRoute()
        cancelStayModalRoute()
        contactConciergeModalRoute()
        // Registers the overlay route "homes/{homeID}/wifi-access" with an integer homeID.
        // navigateToWifiAccessModal(42) reaches it as "homes/42/wifi-access", and that navigation
        // resolves only because the route is registered in this graph.
        wifiAccessModalRoute()
        frontDoorInstructionsModalRoute()
        lockerInformationModalRoute()
        stayChecklistScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        checklistSubmittedConfirmationRoute()
        flexDraftLearnMoreModalRoute(navController = navController)
        flexDraftStartModalRoute(navController = navController)
        // Each of the flex draft and setup destinations that follow gets both the controller and
        // the presenter.
        flexSmartDraftScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        flexSetupWizardScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        flexSetupWeeksScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        flexSetupAutoUpgradesScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        flexSetupWishlistScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        flexDraftSetupCompleteScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        // These stay and flex modals take only the presenter; this host passes them no controller.
        editStayCleaningPreferencesModalRoute(
            notificationPresenter = notificationPresenter,
        )
        createWishModalRoute(
            notificationPresenter = notificationPresenter,
        )
        flexEditWishOfferModalRoute(
            notificationPresenter = notificationPresenter,
        )
        flexCreateBookingModalRoute(
            notificationPresenter = notificationPresenter,
        )
        flexEditBookingModalRoute(
            notificationPresenter = notificationPresenter,
        )
        flexEditSingleStayModalRoute(
            notificationPresenter = notificationPresenter,
        )
        flexCancelSingleStayModalRoute(
            notificationPresenter = notificationPresenter,
        )
        flexPastYearWeekSettingsScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        flexWeekSettingsScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        // The rental dashboard has a screen registration here and a separate modal registration on
        // the next call, which takes only the controller.
        rentalDashboardScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        rentalDashboardModalRoute(navController = navController)
        rentalYearDetailScreenRoute(
            navController = navController,
            notificationPresenter = notificationPresenter,
        )
        // Both impersonation destinations take only the controller.
        impersonationScreenRoute(navController = navController)
        impersonationOwnersScreenRoute(navController = navController)
    }

    // OverlayHost is given the same controller as NavHost, so both work from one back stack, and
    // it is composed after NavHost within this function.
    OverlayHost(navController = navController)
}
