/*
 * Builds and wires the app's dependency graph as a tree of nested components: the singleton root,
 * then activity-retained, activity, fragment and view-with-fragment, with plain views and view
 * models hanging off the activity and activity-retained levels and services off the root. Each
 * child builder captures references to its ancestors, so a child reaches shared objects through
 * its parent instead of copying them. The root caches five objects (data store, notification
 * presenter, notification handler, app state, secure credential storage) behind double-checked
 * providers. Repositories and use cases are not cached here and are produced anew on every
 * request. View models are looked up by fully qualified class name in a map whose values are
 * integer-keyed switching providers. The only required setup is passing an
 * ApplicationContextModule to Builder before build.
 */
package com.calretix.ember;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.calretix.ember.data.repositories.auth.AuthRepository;
import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.data.repositories.ember.v2.Repository;
import com.calretix.ember.domain.modules.AppModule;
import com.calretix.ember.domain.modules.AppModule_ProvideAppStateFactory;
import com.calretix.ember.domain.modules.AppModule_ProvideAuthRepositoryFactory;
import com.calretix.ember.domain.modules.AppModule_ProvideDataStoreFactory;
import com.calretix.ember.domain.modules.AppModule_ProvideEmberRepositoryFactory;
import com.calretix.ember.domain.modules.AppModule_ProvideEmberRepositoryV2Factory;
import com.calretix.ember.domain.modules.AppModule_ProvideNotificationHandlerFactory;
import com.calretix.ember.domain.modules.AppModule_ProvideNotificationPresenterFactory;
import com.calretix.ember.domain.modules.AppModule_ProvideSecureCredentialStorageServiceFactory;
import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.admin.GetOwnersUseCase;
import com.calretix.ember.domain.use_cases.admin.ImpersonateUserUseCase;
import com.calretix.ember.domain.use_cases.auth.CheckPasswordUseCase;
import com.calretix.ember.domain.use_cases.auth.LoginUseCase;
import com.calretix.ember.domain.use_cases.auth.LogoutUseCase;
import com.calretix.ember.domain.use_cases.auth.RequestPasswordResetUseCase;
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase;
import com.calretix.ember.domain.use_cases.flex.AutoSelectRemainingDraftBlocksUseCase;
import com.calretix.ember.domain.use_cases.flex.ChangeDraftBlockUseCase;
import com.calretix.ember.domain.use_cases.flex.CreateFlexWishUseCase;
import com.calretix.ember.domain.use_cases.flex.DeleteFlexWishUseCase;
import com.calretix.ember.domain.use_cases.flex.FinalizeDraftUseCase;
import com.calretix.ember.domain.use_cases.flex.GetDraftBlockRollbackPreviewUseCase;
import com.calretix.ember.domain.use_cases.flex.RefreshDataOnBlockSettingChangeUseCase;
import com.calretix.ember.domain.use_cases.flex.RefreshDataOnDraftChangeUseCase;
import com.calretix.ember.domain.use_cases.flex.RefreshDraftsAfterTimerEndUseCase;
import com.calretix.ember.domain.use_cases.flex.RefreshDraftsUseCase;
import com.calretix.ember.domain.use_cases.flex.RefreshFlexAutoUpgradeHistoryUseCase;
import com.calretix.ember.domain.use_cases.flex.RefreshWeeksUseCase;
import com.calretix.ember.domain.use_cases.flex.RefreshWishesUseCase;
import com.calretix.ember.domain.use_cases.flex.ReserveDraftBlockUseCase;
import com.calretix.ember.domain.use_cases.flex.RestartDraftUseCase;
import com.calretix.ember.domain.use_cases.flex.UpdateFlexBlockAutoUpgradeUseCase;
import com.calretix.ember.domain.use_cases.flex.UpdateFlexDraftFlowStateUseCase;
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase;
import com.calretix.ember.domain.use_cases.home.RefreshHomeUseCase;
import com.calretix.ember.domain.use_cases.home.RefreshHomesUseCase;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearPastRentedDetailsUseCase;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearPastVacantDetailsUseCase;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUpcomingRentedDetailsUseCase;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUpcomingVacantDetailsUseCase;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUseCase;
import com.calretix.ember.domain.use_cases.stay.CreateStayUseCase;
import com.calretix.ember.domain.use_cases.stay.RefreshStayUseCase;
import com.calretix.ember.domain.use_cases.stay.RefreshStaysUseCase;
import com.calretix.ember.domain.use_cases.stay.UpdateStayUseCase;
import com.calretix.ember.domain.use_cases.stay_checklist.RefreshStayChecklistUseCase;
import com.calretix.ember.domain.use_cases.stay_checklist.UpdateStayChecklistUseCase;
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase;
import com.calretix.ember.domain.use_cases.user.RefreshUserUseCase;
import com.calretix.ember.domain.use_cases.user.UpdatePasswordUseCase;
import com.calretix.ember.domain.use_cases.user.UpdateProfileUseCase;
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase;
import com.calretix.ember.presentation.MainActivity;
import com.calretix.ember.presentation.MainActivity_MembersInjector;
import com.calretix.ember.presentation.components.EMNotificationPresenter;
import com.calretix.ember.presentation.modals.booking.BookingModalRouteViewModel;
import com.calretix.ember.presentation.modals.booking.BookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.cancel_stay.CancelStayModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.cancel_stay.CancelStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.contact_concierge.ContactConciergeModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.contact_concierge.ContactConciergeModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.EditStayCleaningPreferencesModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.EditStayCleaningPreferencesModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay.FlexCancelSingleStayModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay.FlexCancelSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.flex.booking.create_booking.FlexCreateBookingModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.flex.booking.create_booking.FlexCreateBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.FlexEditBookingModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.FlexEditBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.FlexEditSingleStayModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.FlexEditSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.flex.create_wish.CreateWishModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.flex.create_wish.CreateWishModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.flex.draft_learn_more.FlexDraftLearnMoreModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.flex.draft_learn_more.FlexDraftLearnMoreModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.flex.draft_start.FlexDraftStartModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.flex.draft_start.FlexDraftStartModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.flex.edit_wish_offer.FlexEditWishOfferModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.flex.edit_wish_offer.FlexEditWishOfferModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.home_details.HomeDetailsModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.home_details.HomeDetailsModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.home_instructions.HomeInstructionsRouteViewModel;
import com.calretix.ember.presentation.modals.home_instructions.HomeInstructionsRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.penalty_nights_info.PenaltyNightsInfoRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.penalty_nights_info.PenaltyNightsInfoRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.stay.StayModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.stay.StayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.modals.wifi_access.WifiAccessModalRouteViewModel_Factory;
import com.calretix.ember.presentation.modals.wifi_access.WifiAccessModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.app_settings.AppSettingsRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.app_settings.AppSettingsRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreenRouteViewModel;
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.change_password.ChangePasswordScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.change_password.ChangePasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.contact_information.ContactInformationScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.contact_information.ContactInformationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.debug.DebugScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.debug.DebugScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.flex.past_year_week_settings.PastYearWeekSettingsScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.flex.past_year_week_settings.PastYearWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.FlexSetupAutoUpgradesScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.flex.setup_complete.FlexDraftSetupCompleteScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.flex.setup_complete.FlexDraftSetupCompleteScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.flex.setup_weeks.FlexSetupWeeksScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.flex.setup_weeks.FlexSetupWeeksScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.flex.setup_wishlist.FlexSetupWishlistScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.flex.setup_wishlist.FlexSetupWishlistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.flex.smart_draft.FlexSmartDraftScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.flex.smart_draft.FlexSmartDraftScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.flex.week_settings.FlexWeekSettingsScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.flex.week_settings.FlexWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.forgot_password.ForgotPasswordScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.forgot_password.ForgotPasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.home_guides.HomeGuidesScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.home_guides.HomeGuidesScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.impersonation.ImpersonationOwnersScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.impersonation.ImpersonationOwnersScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.impersonation.ImpersonationScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.impersonation.ImpersonationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.login.LoginScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.login.LoginScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.non_owner.NonOwnerScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.non_owner.NonOwnerScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.rental.dashboard.modal.RentalDashboardModalRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.rental.dashboard.modal.RentalDashboardModalRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalDashboardScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalDashboardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.rental.year_details.RentalYearDetailsScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.rental.year_details.RentalYearDetailsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.splash.SplashScreenRouteViewModel;
import com.calretix.ember.presentation.screens.splash.SplashScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.stay_checklist.StayChecklistScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.stay_checklist.StayChecklistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.user_landing.UserLandingScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.user_landing.UserLandingScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.StaysScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.StaysScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.presentation.screens.user_menu.UserMenuScreenRouteViewModel_Factory;
import com.calretix.ember.presentation.screens.user_menu.UserMenuScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calretix.ember.services.SecureCredentialStorage;
import com.calretix.ember.services.notification.NotificationHandler;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holder for the nested component types; the private constructor means the only way in is the
 * static builder() method.
 */
public final class DaggerAppClass_HiltComponents_SingletonC {
  private DaggerAppClass_HiltComponents_SingletonC() {
  }

  /**
   * Entry point for creating the root graph; each call returns an independent Builder, so two
   * builds produce two unrelated singleton graphs with separate cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules the root component needs before build(); setters can be called in any
   * order and repeated, with the last value kept.
   */
  public static final class Builder {
    /**
     * Stays null unless appModule() is called; build() then substitutes a default AppModule
     * instead of failing.
     */
    private AppModule appModule;

    /**
     * Required input: build() refuses to proceed while this is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException from checkNotNull, so passing null is not a way to
     * ask for the default module; to get the default, simply do not call this method.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Like the appModule setter, a null argument throws immediately rather than being stored and
     * reported later at build time.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Produces the root component; appModule is defaulted first, then the context module is
     * checked, so a missing context module is the only way this fails, with an
     * IllegalStateException from checkBuilderRequirement.
     */
    public AppClass_HiltComponents.SingletonC build() {
      // A fresh AppModule is created only when none was supplied, and it is stored back into the
      // builder, so a second build() on the same builder reuses that same default instance.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The root's constructor immediately sets up its cached providers, but no cached object is
      // created until something first asks for it.
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  /**
   * Builds the component for a view that lives inside a fragment; it captures all four ancestor
   * components so the resulting component can reach anything above it.
   */
  private static final class ViewWithFragmentCBuilder implements AppClass_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The only mutable state; it must be set through view() before build().
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected here rather than at build time.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called, so callers must supply the view
      // before building.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view is handed over but the component below only keeps the ancestor references.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component at the bottom of the fragment branch; it declares no bindings of its own, and its
   * fields exist only to keep the path to the singleton, retained, activity and fragment
   * components.
   */
  private static final class ViewWithFragmentCImpl extends AppClass_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builds a fragment-scoped component tied to the activity component that created it; the
   * fragment must be supplied before build().
   */
  private static final class FragmentCBuilder implements AppClass_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called; build() checks it.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are refused immediately with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppClass_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException when fragment() was skipped, which keeps every
      // FragmentCImpl tied to a real fragment argument.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-level component; it adds no objects of its own and forwards view model creation to
   * its activity component.
   */
  private static final class FragmentCImpl extends AppClass_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the owning activity, so a fragment resolves view models from the same key set
     * and through the same retained component as its activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes itself as the fragment ancestor, so views created under this fragment keep a path
     * back up through this exact fragment component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Builds a component for a view that is attached directly to an activity rather than to a
   * fragment; it therefore carries no fragment reference.
   */
  private static final class ViewCBuilder implements AppClass_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Must be set through view() before build(); build() rejects a missing value.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ViewC build() {
      // Throws IllegalStateException if no view was given.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * View-level component under an activity; it only keeps its three ancestors and exposes no
   * bindings.
   */
  private static final class ViewCImpl extends AppClass_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Creates an activity component that shares the singleton and the activity-retained component
   * passed in; each activity instance gets its own builder from activityComponentBuilder().
   */
  private static final class ActivityCBuilder implements AppClass_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called; build() refuses to proceed without it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Refuses a null activity immediately.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was not called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component; it injects MainActivity and is the source of the view model factory
   * pieces used by both activities and their fragments.
   */
  private static final class ActivityCImpl extends AppClass_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Public injection entry for MainActivity; the real work is in injectMainActivity2.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the fixed set of view model keys with a new ViewModelCBuilder on the
      // shared retained component; the key set marks which view model classes this graph can
      // build, and the builder supplies a fresh ViewModelC to build them from.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns 44 keys, one for each entry in ViewModelCImpl.getHiltViewModelMap; adding a view
      // model means adding its key here, a provider field, an id in initialize, a switch case and
      // a map entry, and these must all name the same class.
      return ImmutableSet.<String>of(AppSettingsRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AppUnavailableScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CancelStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactConciergeModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactInformationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateWishModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DebugScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditStayCleaningPreferencesModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexCancelSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexCreateBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexDraftLearnMoreModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexDraftSetupCompleteScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexDraftStartModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexEditBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexEditSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexEditWishOfferModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexSetupWeeksScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexSetupWishlistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexSetupWizardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexSmartDraftScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FlexWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgotPasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeDetailsModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeGuidesScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeInstructionsRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ImpersonationOwnersScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ImpersonationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NonOwnerScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PastYearWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PenaltyNightsInfoRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RentalDashboardModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RentalDashboardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RentalYearDetailsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StayChecklistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StaysScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserLandingScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserMenuScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WifiAccessModalRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call; nothing is shared between view model components except the
      // singleton and retained components they point to.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments created from this activity get this activity as their ancestor, which is how
      // FragmentCImpl later reaches getHiltInternalFactoryFactory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built here are tied to this activity but not to any fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the notification presenter and handler from the root's cached providers, so every
     * MainActivity injected from the same root receives the same two objects; the returned
     * instance is the argument itself.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectNotificationPresenter(instance, singletonCImpl.provideNotificationPresenterProvider.get());
      MainActivity_MembersInjector.injectNotificationHandler(instance, singletonCImpl.provideNotificationHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two inputs a view model component needs; both setters reject null and build()
   * rejects missing values.
   */
  private static final class ViewModelCBuilder implements AppClass_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() is called; build() fails while it is missing.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle() is called; build() fails while it is missing.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle immediately with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Rejects a null lifecycle immediately with a NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ViewModelC build() {
      // Both requirements are checked in order, so a builder missing both reports the
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Per-view-model component: it owns one provider for each of the 44 view models plus one for
   * UpdateUserDevicesUseCase, and private methods that assemble use cases from the root's
   * repositories and app state.
   */
  private static final class ViewModelCImpl extends AppClass_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Several provider fields use the raw Provider type, so get() returns Object;
     * getHiltViewModelMap casts each field back to Provider before storing it.
     */
    private Provider appSettingsRouteViewModelProvider;

    private Provider<AppUnavailableScreenRouteViewModel> appUnavailableScreenRouteViewModelProvider;

    private Provider<BookingModalRouteViewModel> bookingModalRouteViewModelProvider;

    private Provider cancelStayModalRouteViewModelProvider;

    private Provider changePasswordScreenRouteViewModelProvider;

    private Provider contactConciergeModalRouteViewModelProvider;

    private Provider contactInformationScreenRouteViewModelProvider;

    private Provider createWishModalRouteViewModelProvider;

    private Provider debugScreenRouteViewModelProvider;

    private Provider editStayCleaningPreferencesModalRouteViewModelProvider;

    private Provider flexCancelSingleStayModalRouteViewModelProvider;

    private Provider flexCreateBookingModalRouteViewModelProvider;

    private Provider flexDraftLearnMoreModalRouteViewModelProvider;

    private Provider flexDraftSetupCompleteScreenRouteViewModelProvider;

    private Provider flexDraftStartModalRouteViewModelProvider;

    private Provider flexEditBookingModalRouteViewModelProvider;

    private Provider flexEditSingleStayModalRouteViewModelProvider;

    private Provider flexEditWishOfferModalRouteViewModelProvider;

    private Provider flexSetupAutoUpgradesScreenRouteViewModelProvider;

    private Provider flexSetupWeeksScreenRouteViewModelProvider;

    private Provider flexSetupWishlistScreenRouteViewModelProvider;

    private Provider flexSetupWizardScreenRouteViewModelProvider;

    private Provider flexSmartDraftScreenRouteViewModelProvider;

    private Provider flexWeekSettingsScreenRouteViewModelProvider;

    private Provider forgotPasswordScreenRouteViewModelProvider;

    private Provider homeDetailsModalRouteViewModelProvider;

    private Provider homeGuidesScreenRouteViewModelProvider;

    private Provider<HomeInstructionsRouteViewModel> homeInstructionsRouteViewModelProvider;

    private Provider impersonationOwnersScreenRouteViewModelProvider;

    private Provider impersonationScreenRouteViewModelProvider;

    private Provider loginScreenRouteViewModelProvider;

    private Provider nonOwnerScreenRouteViewModelProvider;

    private Provider pastYearWeekSettingsScreenRouteViewModelProvider;

    private Provider penaltyNightsInfoRouteViewModelProvider;

    private Provider rentalDashboardModalRouteViewModelProvider;

    private Provider rentalDashboardScreenRouteViewModelProvider;

    private Provider rentalYearDetailsScreenRouteViewModelProvider;

    private Provider<SplashScreenRouteViewModel> splashScreenRouteViewModelProvider;

    private Provider stayChecklistScreenRouteViewModelProvider;

    private Provider stayModalRouteViewModelProvider;

    private Provider staysScreenRouteViewModelProvider;

    private Provider userLandingScreenRouteViewModelProvider;

    private Provider userMenuScreenRouteViewModelProvider;

    private Provider wifiAccessModalRouteViewModelProvider;

    /**
     * Not wrapped in DoubleCheck, so every get() builds a new UpdateUserDevicesUseCase; the view
     * models that take it lazily wrap it in DoubleCheck.lazy so they build it once on first use.
     */
    private Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Provider fields are all assigned here, inside the constructor, so they are set before any
      // caller can reach getHiltViewModelMap or a SwitchingProvider.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Every use case method in this class builds a new object on each call; nothing here is
     * cached, so two view models, or two arguments of one view model, never share a use case
     * instance.
     */
    private RefreshUserStateUseCase refreshUserStateUseCase() {
      // AppState comes from the root's cached provider and is shared app-wide, while
      // emberRepository() calls the module factory again on each use.
      return new RefreshUserStateUseCase(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.emberRepository());
    }

    private LogoutUseCase logoutUseCase() {
      // Unlike most use cases here, this one uses the auth repository and does not touch the ember
      // repository.
      return new LogoutUseCase(singletonCImpl.authRepository(), singletonCImpl.provideAppStateProvider.get());
    }

    private RefreshStayUseCase refreshStayUseCase() {
      return new RefreshStayUseCase(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.emberRepository());
    }

    private RefreshBookingAvailabilityConfUseCase refreshBookingAvailabilityConfUseCase() {
      return new RefreshBookingAvailabilityConfUseCase(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.emberRepository());
    }

    private CreateStayUseCase createStayUseCase() {
      // Builds its own RefreshStayUseCase and RefreshBookingAvailabilityConfUseCase, so one call
      // reaches emberRepository() three times: once directly and once inside each nested use case.
      return new CreateStayUseCase(singletonCImpl.emberRepository(), refreshStayUseCase(), refreshBookingAvailabilityConfUseCase());
    }

    private UpdateStayUseCase updateStayUseCase() {
      // Same dependency shape as createStayUseCase: one direct repository plus two refresh use
      // cases, each with its own repository call.
      return new UpdateStayUseCase(singletonCImpl.emberRepository(), refreshStayUseCase(), refreshBookingAvailabilityConfUseCase());
    }

    private CheckPasswordUseCase checkPasswordUseCase() {
      // Depends only on the auth repository, not on AppState.
      return new CheckPasswordUseCase(singletonCImpl.authRepository());
    }

    private UpdatePasswordUseCase updatePasswordUseCase() {
      return new UpdatePasswordUseCase(singletonCImpl.emberRepository());
    }

    private RefreshUserUseCase refreshUserUseCase() {
      return new RefreshUserUseCase(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.emberRepository());
    }

    private UpdateProfileUseCase updateProfileUseCase() {
      // Nests refreshUserUseCase(), so one call builds two use cases and requests the ember
      // repository twice.
      return new UpdateProfileUseCase(singletonCImpl.emberRepository(), refreshUserUseCase());
    }

    private RefreshFlexAutoUpgradeHistoryUseCase refreshFlexAutoUpgradeHistoryUseCase() {
      return new RefreshFlexAutoUpgradeHistoryUseCase(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.emberRepository());
    }

    private RefreshWeeksUseCase refreshWeeksUseCase() {
      return new RefreshWeeksUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get());
    }

    private RefreshDraftsUseCase refreshDraftsUseCase() {
      return new RefreshDraftsUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get());
    }

    private CreateFlexWishUseCase createFlexWishUseCase() {
      // The heaviest wish path: besides its own repository it nests four refresh use cases, each
      // of which calls emberRepository(), so one call requests the ember repository 5 times and,
      // through it, the auth repository 5 times.
      return new CreateFlexWishUseCase(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.emberRepository(), refreshFlexAutoUpgradeHistoryUseCase(), refreshWeeksUseCase(), refreshBookingAvailabilityConfUseCase(), refreshDraftsUseCase());
    }

    private RefreshStaysUseCase refreshStaysUseCase() {
      return new RefreshStaysUseCase(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.emberRepository());
    }

    private RefreshWishesUseCase refreshWishesUseCase() {
      return new RefreshWishesUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get());
    }

    private RefreshStayChecklistUseCase refreshStayChecklistUseCase() {
      return new RefreshStayChecklistUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get());
    }

    private UpdateNightSegmentsUseCase updateNightSegmentsUseCase() {
      // Nests refreshStays, refreshBookingAvailabilityConf, refreshWishes and
      // refreshStayChecklist; together with its own argument that is 5 emberRepository() calls per
      // use case built, and the five flex screens using it each pay that cost separately.
      return new UpdateNightSegmentsUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get(), refreshStaysUseCase(), refreshBookingAvailabilityConfUseCase(), refreshWishesUseCase(), refreshStayChecklistUseCase());
    }

    private RefreshHomeUseCase refreshHomeUseCase() {
      return new RefreshHomeUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get());
    }

    private FinalizeDraftUseCase finalizeDraftUseCase() {
      // Also 5 emberRepository() calls per build: its own plus one each in refreshHome,
      // refreshDrafts, refreshWeeks and refreshWishes.
      return new FinalizeDraftUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get(), refreshHomeUseCase(), refreshDraftsUseCase(), refreshWeeksUseCase(), refreshWishesUseCase());
    }

    private RefreshDataOnBlockSettingChangeUseCase refreshDataOnBlockSettingChangeUseCase() {
      // Has no repository of its own; its two nested use cases each request the ember repository
      // once.
      return new RefreshDataOnBlockSettingChangeUseCase(refreshDraftsUseCase(), refreshWishesUseCase());
    }

    private UpdateFlexBlockAutoUpgradeUseCase updateFlexBlockAutoUpgradeUseCase() {
      // Combines its own repository with refreshDataOnBlockSettingChangeUseCase, giving 3
      // emberRepository() calls per build.
      return new UpdateFlexBlockAutoUpgradeUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get(), refreshDataOnBlockSettingChangeUseCase());
    }

    private UpdateFlexDraftFlowStateUseCase updateFlexDraftFlowStateUseCase() {
      return new UpdateFlexDraftFlowStateUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get());
    }

    private DeleteFlexWishUseCase deleteFlexWishUseCase() {
      return new DeleteFlexWishUseCase(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.emberRepository());
    }

    private ReserveDraftBlockUseCase reserveDraftBlockUseCase() {
      // Nests refreshWeeksUseCase, so two ember repository requests per build.
      return new ReserveDraftBlockUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get(), refreshWeeksUseCase());
    }

    private GetDraftBlockRollbackPreviewUseCase getDraftBlockRollbackPreviewUseCase() {
      // Needs only the ember repository, with no AppState and no nested use case.
      return new GetDraftBlockRollbackPreviewUseCase(singletonCImpl.emberRepository());
    }

    private RefreshDataOnDraftChangeUseCase refreshDataOnDraftChangeUseCase() {
      // Shared refresh step for the draft-changing use cases below; it holds no repository itself
      // but builds two use cases that each request one.
      return new RefreshDataOnDraftChangeUseCase(refreshWeeksUseCase(), refreshWishesUseCase());
    }

    private ChangeDraftBlockUseCase changeDraftBlockUseCase() {
      // With its nested refresh step this costs 3 emberRepository() calls;
      // autoSelectRemainingDraftBlocksUseCase and restartDraftUseCase have the same shape and
      // cost.
      return new ChangeDraftBlockUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get(), refreshDataOnDraftChangeUseCase());
    }

    private AutoSelectRemainingDraftBlocksUseCase autoSelectRemainingDraftBlocksUseCase() {
      return new AutoSelectRemainingDraftBlocksUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get(), refreshDataOnDraftChangeUseCase());
    }

    private RestartDraftUseCase restartDraftUseCase() {
      return new RestartDraftUseCase(singletonCImpl.emberRepository(), singletonCImpl.provideAppStateProvider.get(), refreshDataOnDraftChangeUseCase());
    }

    private RequestPasswordResetUseCase requestPasswordResetUseCase() {
      // Uses the auth repository only.
      return new RequestPasswordResetUseCase(singletonCImpl.authRepository());
    }

    private GetOwnersUseCase getOwnersUseCase() {
      return new GetOwnersUseCase(singletonCImpl.emberRepository());
    }

    private ImpersonateUserUseCase impersonateUserUseCase() {
      return new ImpersonateUserUseCase(singletonCImpl.emberRepository());
    }

    private RefreshHomesUseCase refreshHomesUseCase() {
      // Takes only the ember repository and no AppState.
      return new RefreshHomesUseCase(singletonCImpl.emberRepository());
    }

    private LoginUseCase loginUseCase() {
      // Login goes through the auth repository alone; user-state refresh and device updates reach
      // the login view model through separate arguments.
      return new LoginUseCase(singletonCImpl.authRepository());
    }

    private RefreshRentalDashboardYearUseCase refreshRentalDashboardYearUseCase() {
      // The rental dashboard use cases here and below use the second repository from repository(),
      // not emberRepository().
      return new RefreshRentalDashboardYearUseCase(singletonCImpl.repository());
    }

    private RefreshRentalDashboardYearPastRentedDetailsUseCase refreshRentalDashboardYearPastRentedDetailsUseCase() {
      return new RefreshRentalDashboardYearPastRentedDetailsUseCase(singletonCImpl.repository());
    }

    private RefreshRentalDashboardYearPastVacantDetailsUseCase refreshRentalDashboardYearPastVacantDetailsUseCase() {
      return new RefreshRentalDashboardYearPastVacantDetailsUseCase(singletonCImpl.repository());
    }

    private RefreshRentalDashboardYearUpcomingRentedDetailsUseCase refreshRentalDashboardYearUpcomingRentedDetailsUseCase() {
      return new RefreshRentalDashboardYearUpcomingRentedDetailsUseCase(singletonCImpl.repository());
    }

    private RefreshRentalDashboardYearUpcomingVacantDetailsUseCase refreshRentalDashboardYearUpcomingVacantDetailsUseCase() {
      return new RefreshRentalDashboardYearUpcomingVacantDetailsUseCase(singletonCImpl.repository());
    }

    private UpdateStayChecklistUseCase updateStayChecklistUseCase() {
      // Builds its own RefreshStayUseCase, so one call requests the ember repository twice.
      return new UpdateStayChecklistUseCase(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.emberRepository(), refreshStayUseCase());
    }

    private RefreshDraftsAfterTimerEndUseCase refreshDraftsAfterTimerEndUseCase() {
      // Composed purely of four refresh use cases, each with its own emberRepository() call, so
      // one build makes 4 repository requests and no direct one.
      return new RefreshDraftsAfterTimerEndUseCase(refreshDraftsUseCase(), refreshHomeUseCase(), refreshWeeksUseCase(), refreshWishesUseCase());
    }

    /**
     * Ids must match the switch cases in SwitchingProvider.get; id 29 is the use case provider,
     * which is why ImpersonationOwners is 28 and Impersonation is 30, and the assignment order
     * does not matter because providers only read these fields when get() runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // None of the view model providers is wrapped in DoubleCheck, so each get() constructs a
      // brand-new view model.
      this.appSettingsRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appUnavailableScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookingModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cancelStayModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.changePasswordScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.contactConciergeModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.contactInformationScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.createWishModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.debugScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.editStayCleaningPreferencesModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.flexCancelSingleStayModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.flexCreateBookingModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.flexDraftLearnMoreModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.flexDraftSetupCompleteScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.flexDraftStartModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.flexEditBookingModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.flexEditSingleStayModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.flexEditWishOfferModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.flexSetupAutoUpgradesScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.flexSetupWeeksScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.flexSetupWishlistScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.flexSetupWizardScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.flexSmartDraftScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.flexWeekSettingsScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.forgotPasswordScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.homeDetailsModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.homeGuidesScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.homeInstructionsRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      // Assigned before the id 28 provider, though only the value matters: cases 28, 30, 31 and 38
      // read this field at get() time, after the constructor has finished.
      this.updateUserDevicesUseCaseProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.impersonationOwnersScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.impersonationScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.loginScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.nonOwnerScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.pastYearWeekSettingsScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.penaltyNightsInfoRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.rentalDashboardModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.rentalDashboardScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.rentalYearDetailsScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.splashScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.stayChecklistScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.stayModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.staysScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.userLandingScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.userMenuScreenRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.wifiAccessModalRouteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must match getViewModelKeys exactly; the size 44
      // is only a sizing hint, and Guava's builder throws IllegalArgumentException from build() if
      // the same key is put twice.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(44).put("com.calretix.ember.presentation.screens.app_settings.AppSettingsRouteViewModel", (Provider) appSettingsRouteViewModelProvider).put("com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreenRouteViewModel", (Provider) appUnavailableScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.booking.BookingModalRouteViewModel", (Provider) bookingModalRouteViewModelProvider).put("com.calretix.ember.presentation.modals.cancel_stay.CancelStayModalRouteViewModel", (Provider) cancelStayModalRouteViewModelProvider).put("com.calretix.ember.presentation.screens.change_password.ChangePasswordScreenRouteViewModel", (Provider) changePasswordScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.contact_concierge.ContactConciergeModalRouteViewModel", (Provider) contactConciergeModalRouteViewModelProvider).put("com.calretix.ember.presentation.screens.contact_information.ContactInformationScreenRouteViewModel", (Provider) contactInformationScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.flex.create_wish.CreateWishModalRouteViewModel", (Provider) createWishModalRouteViewModelProvider).put("com.calretix.ember.presentation.screens.debug.DebugScreenRouteViewModel", (Provider) debugScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.EditStayCleaningPreferencesModalRouteViewModel", (Provider) editStayCleaningPreferencesModalRouteViewModelProvider).put("com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay.FlexCancelSingleStayModalRouteViewModel", (Provider) flexCancelSingleStayModalRouteViewModelProvider).put("com.calretix.ember.presentation.modals.flex.booking.create_booking.FlexCreateBookingModalRouteViewModel", (Provider) flexCreateBookingModalRouteViewModelProvider).put("com.calretix.ember.presentation.modals.flex.draft_learn_more.FlexDraftLearnMoreModalRouteViewModel", (Provider) flexDraftLearnMoreModalRouteViewModelProvider).put("com.calretix.ember.presentation.screens.flex.setup_complete.FlexDraftSetupCompleteScreenRouteViewModel", (Provider) flexDraftSetupCompleteScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.flex.draft_start.FlexDraftStartModalRouteViewModel", (Provider) flexDraftStartModalRouteViewModelProvider).put("com.calretix.ember.presentation.modals.flex.booking.edit_booking.FlexEditBookingModalRouteViewModel", (Provider) flexEditBookingModalRouteViewModelProvider).put("com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.FlexEditSingleStayModalRouteViewModel", (Provider) flexEditSingleStayModalRouteViewModelProvider).put("com.calretix.ember.presentation.modals.flex.edit_wish_offer.FlexEditWishOfferModalRouteViewModel", (Provider) flexEditWishOfferModalRouteViewModelProvider).put("com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.FlexSetupAutoUpgradesScreenRouteViewModel", (Provider) flexSetupAutoUpgradesScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.flex.setup_weeks.FlexSetupWeeksScreenRouteViewModel", (Provider) flexSetupWeeksScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.flex.setup_wishlist.FlexSetupWishlistScreenRouteViewModel", (Provider) flexSetupWishlistScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenRouteViewModel", (Provider) flexSetupWizardScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.flex.smart_draft.FlexSmartDraftScreenRouteViewModel", (Provider) flexSmartDraftScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.flex.week_settings.FlexWeekSettingsScreenRouteViewModel", (Provider) flexWeekSettingsScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.forgot_password.ForgotPasswordScreenRouteViewModel", (Provider) forgotPasswordScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.home_details.HomeDetailsModalRouteViewModel", (Provider) homeDetailsModalRouteViewModelProvider).put("com.calretix.ember.presentation.screens.home_guides.HomeGuidesScreenRouteViewModel", (Provider) homeGuidesScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.home_instructions.HomeInstructionsRouteViewModel", (Provider) homeInstructionsRouteViewModelProvider).put("com.calretix.ember.presentation.screens.impersonation.ImpersonationOwnersScreenRouteViewModel", (Provider) impersonationOwnersScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.impersonation.ImpersonationScreenRouteViewModel", (Provider) impersonationScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.login.LoginScreenRouteViewModel", (Provider) loginScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.non_owner.NonOwnerScreenRouteViewModel", (Provider) nonOwnerScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.flex.past_year_week_settings.PastYearWeekSettingsScreenRouteViewModel", (Provider) pastYearWeekSettingsScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.penalty_nights_info.PenaltyNightsInfoRouteViewModel", (Provider) penaltyNightsInfoRouteViewModelProvider).put("com.calretix.ember.presentation.screens.rental.dashboard.modal.RentalDashboardModalRouteViewModel", (Provider) rentalDashboardModalRouteViewModelProvider).put("com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalDashboardScreenRouteViewModel", (Provider) rentalDashboardScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.rental.year_details.RentalYearDetailsScreenRouteViewModel", (Provider) rentalYearDetailsScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.splash.SplashScreenRouteViewModel", (Provider) splashScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.stay_checklist.StayChecklistScreenRouteViewModel", (Provider) stayChecklistScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.stay.StayModalRouteViewModel", (Provider) stayModalRouteViewModelProvider).put("com.calretix.ember.presentation.screens.user_landing.stay_history_tab.StaysScreenRouteViewModel", (Provider) staysScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.user_landing.UserLandingScreenRouteViewModel", (Provider) userLandingScreenRouteViewModelProvider).put("com.calretix.ember.presentation.screens.user_menu.UserMenuScreenRouteViewModel", (Provider) userMenuScreenRouteViewModelProvider).put("com.calretix.ember.presentation.modals.wifi_access.WifiAccessModalRouteViewModel", (Provider) wifiAccessModalRouteViewModelProvider).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Always empty, so none of the listed view models is looked up through an assisted factory
      // here.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One provider class serves every binding in this component by switching on an integer id; it
     * keeps component references so it can call their methods, and read their fields, at the
     * moment get() runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; any value outside 0 to 44 reaches the default branch and throws
       * AssertionError carrying the id.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new object from the current component state; nothing is remembered
        // between calls.
        switch (id) {
          case 0: // com.calretix.ember.presentation.screens.app_settings.AppSettingsRouteViewModel 
          // Needs only the shared app state.
          return (T) AppSettingsRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 1: // com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreenRouteViewModel 
          // Built through its constructor directly; the two use cases are fresh objects, while the
          // notification presenter is the shared root instance.
          return (T) new AppUnavailableScreenRouteViewModel(viewModelCImpl.refreshUserStateUseCase(), viewModelCImpl.logoutUseCase(), singletonCImpl.provideNotificationPresenterProvider.get());

          case 2: // com.calretix.ember.presentation.modals.booking.BookingModalRouteViewModel 
          // Takes separate create and update use cases, each with its own nested refresh use
          // cases, so one booking view model triggers six ember repository requests.
          return (T) new BookingModalRouteViewModel(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.createStayUseCase(), viewModelCImpl.updateStayUseCase(), singletonCImpl.provideNotificationPresenterProvider.get());

          case 3: // com.calretix.ember.presentation.modals.cancel_stay.CancelStayModalRouteViewModel 
          // Only the update path is supplied, together with the shared notification presenter.
          return (T) CancelStayModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateStayUseCase(), singletonCImpl.provideNotificationPresenterProvider.get());

          case 4: // com.calretix.ember.presentation.screens.change_password.ChangePasswordScreenRouteViewModel 
          // Password check goes through the auth repository and the password update through the
          // ember repository.
          return (T) ChangePasswordScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.provideNotificationPresenterProvider.get(), viewModelCImpl.checkPasswordUseCase(), viewModelCImpl.updatePasswordUseCase());

          case 5: // com.calretix.ember.presentation.modals.contact_concierge.ContactConciergeModalRouteViewModel 
          return (T) ContactConciergeModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 6: // com.calretix.ember.presentation.screens.contact_information.ContactInformationScreenRouteViewModel 
          // The profile use case carries its own RefreshUserUseCase.
          return (T) ContactInformationScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateProfileUseCase());

          case 7: // com.calretix.ember.presentation.modals.flex.create_wish.CreateWishModalRouteViewModel 
          // Gets a full CreateFlexWishUseCase, costing five ember repository requests; case 17
          // builds another, separate instance of the same use case.
          return (T) CreateWishModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.createFlexWishUseCase());

          case 8: // com.calretix.ember.presentation.screens.debug.DebugScreenRouteViewModel 
          return (T) DebugScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 9: // com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.EditStayCleaningPreferencesModalRouteViewModel 
          return (T) EditStayCleaningPreferencesModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateStayUseCase());

          case 10: // com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay.FlexCancelSingleStayModalRouteViewModel 
          // Cases 10, 11, 15, 16 and 19 each build their own UpdateNightSegmentsUseCase graph;
          // none of them shares it.
          return (T) FlexCancelSingleStayModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateNightSegmentsUseCase());

          case 11: // com.calretix.ember.presentation.modals.flex.booking.create_booking.FlexCreateBookingModalRouteViewModel 
          return (T) FlexCreateBookingModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateNightSegmentsUseCase());

          case 12: // com.calretix.ember.presentation.modals.flex.draft_learn_more.FlexDraftLearnMoreModalRouteViewModel 
          return (T) FlexDraftLearnMoreModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 13: // com.calretix.ember.presentation.screens.flex.setup_complete.FlexDraftSetupCompleteScreenRouteViewModel 
          // Finalizing a draft brings along four nested refresh use cases.
          return (T) FlexDraftSetupCompleteScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.finalizeDraftUseCase());

          case 14: // com.calretix.ember.presentation.modals.flex.draft_start.FlexDraftStartModalRouteViewModel 
          return (T) FlexDraftStartModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 15: // com.calretix.ember.presentation.modals.flex.booking.edit_booking.FlexEditBookingModalRouteViewModel 
          return (T) FlexEditBookingModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateNightSegmentsUseCase());

          case 16: // com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.FlexEditSingleStayModalRouteViewModel 
          return (T) FlexEditSingleStayModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateNightSegmentsUseCase());

          case 17: // com.calretix.ember.presentation.modals.flex.edit_wish_offer.FlexEditWishOfferModalRouteViewModel 
          // Same use case as case 7, built anew for this view model.
          return (T) FlexEditWishOfferModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.createFlexWishUseCase());

          case 18: // com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.FlexSetupAutoUpgradesScreenRouteViewModel 
          // Receives two use cases that both talk to the ember repository, the first with its own
          // nested refresh step.
          return (T) FlexSetupAutoUpgradesScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateFlexBlockAutoUpgradeUseCase(), viewModelCImpl.updateFlexDraftFlowStateUseCase());

          case 19: // com.calretix.ember.presentation.screens.flex.setup_weeks.FlexSetupWeeksScreenRouteViewModel 
          return (T) FlexSetupWeeksScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateNightSegmentsUseCase());

          case 20: // com.calretix.ember.presentation.screens.flex.setup_wishlist.FlexSetupWishlistScreenRouteViewModel 
          // Three use cases for one screen; the create-wish one alone makes five ember repository
          // requests.
          return (T) FlexSetupWishlistScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.deleteFlexWishUseCase(), viewModelCImpl.createFlexWishUseCase(), viewModelCImpl.updateFlexDraftFlowStateUseCase());

          case 21: // com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenRouteViewModel 
          return (T) FlexSetupWizardScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateFlexDraftFlowStateUseCase());

          case 22: // com.calretix.ember.presentation.screens.flex.smart_draft.FlexSmartDraftScreenRouteViewModel 
          // Largest graph in this switch: the five use cases need 2, 1, 3, 3 and 3 ember
          // repository requests, so building this one view model makes 12 emberRepository() calls.
          return (T) FlexSmartDraftScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.reserveDraftBlockUseCase(), viewModelCImpl.getDraftBlockRollbackPreviewUseCase(), viewModelCImpl.changeDraftBlockUseCase(), viewModelCImpl.autoSelectRemainingDraftBlocksUseCase(), viewModelCImpl.restartDraftUseCase());

          case 23: // com.calretix.ember.presentation.screens.flex.week_settings.FlexWeekSettingsScreenRouteViewModel 
          // Combines wish deletion, night-segment updates and block auto-upgrades, each built
          // fresh.
          return (T) FlexWeekSettingsScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.deleteFlexWishUseCase(), viewModelCImpl.updateNightSegmentsUseCase(), viewModelCImpl.updateFlexBlockAutoUpgradeUseCase());

          case 24: // com.calretix.ember.presentation.screens.forgot_password.ForgotPasswordScreenRouteViewModel 
          // The only view model here that receives no AppState.
          return (T) ForgotPasswordScreenRouteViewModel_Factory.newInstance(viewModelCImpl.requestPasswordResetUseCase());

          case 25: // com.calretix.ember.presentation.modals.home_details.HomeDetailsModalRouteViewModel 
          return (T) HomeDetailsModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 26: // com.calretix.ember.presentation.screens.home_guides.HomeGuidesScreenRouteViewModel 
          return (T) HomeGuidesScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 27: // com.calretix.ember.presentation.modals.home_instructions.HomeInstructionsRouteViewModel 
          return (T) new HomeInstructionsRouteViewModel(singletonCImpl.provideAppStateProvider.get());

          case 28: // com.calretix.ember.presentation.screens.impersonation.ImpersonationOwnersScreenRouteViewModel 
          // DoubleCheck.lazy wraps the uncached id 29 provider so UpdateUserDevicesUseCase is
          // built only when the view model first asks for it, and the same instance is returned on
          // later asks through that Lazy.
          return (T) ImpersonationOwnersScreenRouteViewModel_Factory.newInstance(viewModelCImpl.getOwnersUseCase(), viewModelCImpl.impersonateUserUseCase(), singletonCImpl.provideNotificationPresenterProvider.get(), singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.refreshUserStateUseCase(), DoubleCheck.lazy((Provider) viewModelCImpl.updateUserDevicesUseCaseProvider));

          case 29: // com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase 
          // Not a view model: builds the device-update use case from the second repository and the
          // application Context taken from the context module.
          return (T) new UpdateUserDevicesUseCase(singletonCImpl.repository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // com.calretix.ember.presentation.screens.impersonation.ImpersonationScreenRouteViewModel 
          // Unlike cases 28, 31 and 38, this view model gets the device-update use case eagerly
          // through get(), so it is built at the same time as the view model.
          return (T) ImpersonationScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideNotificationPresenterProvider.get(), singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.refreshUserStateUseCase(), viewModelCImpl.updateUserDevicesUseCaseProvider.get(), viewModelCImpl.refreshHomesUseCase());

          case 31: // com.calretix.ember.presentation.screens.login.LoginScreenRouteViewModel 
          // Also receives the shared secure credential storage and, as in case 28, a lazily built
          // device-update use case.
          return (T) LoginScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), singletonCImpl.provideNotificationPresenterProvider.get(), viewModelCImpl.loginUseCase(), viewModelCImpl.refreshUserStateUseCase(), DoubleCheck.lazy((Provider) viewModelCImpl.updateUserDevicesUseCaseProvider), singletonCImpl.provideSecureCredentialStorageServiceProvider.get());

          case 32: // com.calretix.ember.presentation.screens.non_owner.NonOwnerScreenRouteViewModel 
          // Needs only logout and the app state.
          return (T) NonOwnerScreenRouteViewModel_Factory.newInstance(viewModelCImpl.logoutUseCase(), singletonCImpl.provideAppStateProvider.get());

          case 33: // com.calretix.ember.presentation.screens.flex.past_year_week_settings.PastYearWeekSettingsScreenRouteViewModel 
          return (T) PastYearWeekSettingsScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 34: // com.calretix.ember.presentation.modals.penalty_nights_info.PenaltyNightsInfoRouteViewModel 
          return (T) PenaltyNightsInfoRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 35: // com.calretix.ember.presentation.screens.rental.dashboard.modal.RentalDashboardModalRouteViewModel 
          // Cases 35 and 36 each build their own RefreshRentalDashboardYearUseCase over the second
          // repository.
          return (T) RentalDashboardModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.refreshRentalDashboardYearUseCase());

          case 36: // com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalDashboardScreenRouteViewModel 
          return (T) RentalDashboardScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.refreshRentalDashboardYearUseCase());

          case 37: // com.calretix.ember.presentation.screens.rental.year_details.RentalYearDetailsScreenRouteViewModel 
          // Four detail use cases, each with its own repository() call.
          return (T) RentalYearDetailsScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.refreshRentalDashboardYearPastRentedDetailsUseCase(), viewModelCImpl.refreshRentalDashboardYearPastVacantDetailsUseCase(), viewModelCImpl.refreshRentalDashboardYearUpcomingRentedDetailsUseCase(), viewModelCImpl.refreshRentalDashboardYearUpcomingVacantDetailsUseCase());

          case 38: // com.calretix.ember.presentation.screens.splash.SplashScreenRouteViewModel 
          // Receives the auth repository itself rather than a use case, plus a lazily built
          // device-update use case.
          return (T) new SplashScreenRouteViewModel(singletonCImpl.authRepository(), singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.refreshUserStateUseCase(), DoubleCheck.lazy((Provider) viewModelCImpl.updateUserDevicesUseCaseProvider));

          case 39: // com.calretix.ember.presentation.screens.stay_checklist.StayChecklistScreenRouteViewModel 
          // The checklist update use case carries its own stay refresh.
          return (T) StayChecklistScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.updateStayChecklistUseCase(), singletonCImpl.provideNotificationPresenterProvider.get());

          case 40: // com.calretix.ember.presentation.modals.stay.StayModalRouteViewModel 
          return (T) StayModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 41: // com.calretix.ember.presentation.screens.user_landing.stay_history_tab.StaysScreenRouteViewModel 
          return (T) StaysScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          case 42: // com.calretix.ember.presentation.screens.user_landing.UserLandingScreenRouteViewModel 
          // Combines user-state refresh, the timer-end draft refresh and logout; the timer-end use
          // case alone builds four refresh use cases.
          return (T) UserLandingScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.refreshUserStateUseCase(), viewModelCImpl.refreshDraftsAfterTimerEndUseCase(), viewModelCImpl.logoutUseCase());

          case 43: // com.calretix.ember.presentation.screens.user_menu.UserMenuScreenRouteViewModel 
          return (T) UserMenuScreenRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get(), viewModelCImpl.logoutUseCase());

          case 44: // com.calretix.ember.presentation.modals.wifi_access.WifiAccessModalRouteViewModel 
          return (T) WifiAccessModalRouteViewModel_Factory.newInstance(singletonCImpl.provideAppStateProvider.get());

          // Reached only if a provider was created with an id that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the activity-retained component; the SavedStateHandleHolder is required even though the
   * component keeps no reference to it.
   */
  private static final class ActivityRetainedCBuilder implements AppClass_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until savedStateHandleHolder() is called; build() fails while it is missing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is refused immediately.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when no holder was set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Activity-retained component; it caches one ActivityRetainedLifecycle, and every activity
   * component and view model component built from it points back here.
   */
  private static final class ActivityRetainedCImpl extends AppClass_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Only sets up the lifecycle provider; the holder argument is not kept.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the first get() create the lifecycle and every later get() on this
      // component return that same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new activity builder sharing this retained component, so all activity
      // components built from it see the same retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle, creating it on first call.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Switching provider for this component; only id 0 is valid.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static library factory and needs no inputs from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a service component from the root; the service must be supplied first.
   */
  private static final class ServiceCBuilder implements AppClass_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until service() is called; build() checks it.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is refused immediately.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if no service was set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service-level component; it keeps only the root reference and exposes no bindings.
   */
  private static final class ServiceCImpl extends AppClass_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root of the graph: owns the two modules and five cached providers, and supplies repositories
   * on request without caching them.
   */
  private static final class SingletonCImpl extends AppClass_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached DataStore; the application object is injected with it and AppState is built on top of
     * it, so both see the same store.
     */
    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<EMNotificationPresenter> provideNotificationPresenterProvider;

    private Provider<NotificationHandler> provideNotificationHandlerProvider;

    /**
     * Cached app state, shared by every repository, use case and view model built from this root.
     */
    private Provider<AppState> provideAppStateProvider;

    private Provider<SecureCredentialStorage> provideSecureCredentialStorageServiceProvider;

    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Called last in the constructor because the switching providers it creates read appModule
      // and applicationContextModule from this object when get() runs.
      initialize(appModuleParam, applicationContextModuleParam);

    }

    /**
     * Calls the module provider on every call with the application Context, the cached AppState
     * and the cached secure storage; no result is stored here, so whether callers share an
     * instance depends on the module.
     */
    private AuthRepository authRepository() {
      return AppModule_ProvideAuthRepositoryFactory.provideAuthRepository(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideAppStateProvider.get(), provideSecureCredentialStorageServiceProvider.get());
    }

    private EmberRepository emberRepository() {
      // Calls authRepository() each time, so every ember repository request is also an auth
      // repository request; a use case graph with five ember repository requests makes five auth
      // repository requests as well.
      return AppModule_ProvideEmberRepositoryFactory.provideEmberRepository(appModule, provideAppStateProvider.get(), authRepository());
    }

    private Repository repository() {
      // Same pattern as emberRepository(): one authRepository() call per request, with no caching
      // here.
      return AppModule_ProvideEmberRepositoryV2Factory.provideEmberRepositoryV2(appModule, provideAppStateProvider.get(), authRepository());
    }

    /**
     * DoubleCheck.provider makes each of the five providers compute its value once, on first
     * get(), and return that value afterwards; nothing is created at construction time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 0));
      this.provideNotificationPresenterProvider = DoubleCheck.provider(new SwitchingProvider<EMNotificationPresenter>(singletonCImpl, 1));
      this.provideNotificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHandler>(singletonCImpl, 2));
      // At get() time AppState reads the DataStore provider, so asking for AppState first also
      // creates and caches the DataStore.
      this.provideAppStateProvider = DoubleCheck.provider(new SwitchingProvider<AppState>(singletonCImpl, 3));
      this.provideSecureCredentialStorageServiceProvider = DoubleCheck.provider(new SwitchingProvider<SecureCredentialStorage>(singletonCImpl, 4));
    }

    @Override
    public void injectAppClass(AppClass appClass) {
      injectAppClass2(appClass);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set on every call; no binding in this graph contributes a flag to it.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained-component builder; each retained component built from it
      // has its own lifecycle but shares this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a new builder per call, all sharing this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    private AppClass injectAppClass2(AppClass instance) {
      // Gives the application object the cached DataStore, the same instance that AppState is
      // built from.
      AppClass_MembersInjector.injectDataStore(instance, provideDataStoreProvider.get());
      return instance;
    }

    /**
     * Switching provider for the root's five cached bindings; ids 0 to 4 match the assignments in
     * initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // Built from the application Context taken from the context module.
          return (T) AppModule_ProvideDataStoreFactory.provideDataStore(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.calretix.ember.presentation.components.EMNotificationPresenter 
          // Takes only the module; the resulting presenter is shared by MainActivity and every
          // view model that receives it.
          return (T) AppModule_ProvideNotificationPresenterFactory.provideNotificationPresenter(singletonCImpl.appModule);

          case 2: // com.calretix.ember.services.notification.NotificationHandler 
          return (T) AppModule_ProvideNotificationHandlerFactory.provideNotificationHandler(singletonCImpl.appModule);

          case 3: // com.calretix.ember.domain.state.AppState 
          // Depends on the cached DataStore, which is created here first if nothing has asked for
          // it yet.
          return (T) AppModule_ProvideAppStateFactory.provideAppState(singletonCImpl.appModule, singletonCImpl.provideDataStoreProvider.get());

          case 4: // com.calretix.ember.services.SecureCredentialStorage 
          // Built from the module and the application Context; the login view model and every auth
          // repository request receive this one cached instance.
          return (T) AppModule_ProvideSecureCredentialStorageServiceFactory.provideSecureCredentialStorageService(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Ids outside 0 to 4 throw AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
