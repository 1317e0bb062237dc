/*
 * Declares the dependency-injection component tree for the app: one root @Component and seven
 * subcomponents, each matching one of Hilt's standard Android scopes. The tree runs SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A parent adopts a child by installing
 * one of the small builder modules at the bottom. Hilt's managers reach those builders only
 * through the entry-point interfaces each component implements. Every screen and modal view model
 * listed here appears twice: as a KeyModule in ActivityRetainedC and as a BindsModule in
 * ViewModelC.
 */
package com.calretix.ember;

import com.calretix.ember.domain.modules.AppModule;
import com.calretix.ember.presentation.MainActivity_GeneratedInjector;
import com.calretix.ember.presentation.modals.booking.BookingModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.cancel_stay.CancelStayModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.contact_concierge.ContactConciergeModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.EditStayCleaningPreferencesModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay.FlexCancelSingleStayModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.flex.booking.create_booking.FlexCreateBookingModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.FlexEditBookingModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.FlexEditSingleStayModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.flex.create_wish.CreateWishModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.flex.draft_learn_more.FlexDraftLearnMoreModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.flex.draft_start.FlexDraftStartModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.flex.edit_wish_offer.FlexEditWishOfferModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.home_details.HomeDetailsModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.home_instructions.HomeInstructionsRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.penalty_nights_info.PenaltyNightsInfoRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.stay.StayModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.modals.wifi_access.WifiAccessModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.app_settings.AppSettingsRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.change_password.ChangePasswordScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.contact_information.ContactInformationScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.debug.DebugScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.flex.past_year_week_settings.PastYearWeekSettingsScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.flex.setup_complete.FlexDraftSetupCompleteScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.flex.setup_weeks.FlexSetupWeeksScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.flex.setup_wishlist.FlexSetupWishlistScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.flex.smart_draft.FlexSmartDraftScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.flex.week_settings.FlexWeekSettingsScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.forgot_password.ForgotPasswordScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.home_guides.HomeGuidesScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.impersonation.ImpersonationOwnersScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.impersonation.ImpersonationScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.login.LoginScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.non_owner.NonOwnerScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.rental.dashboard.modal.RentalDashboardModalRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalDashboardScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.rental.year_details.RentalYearDetailsScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.splash.SplashScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.stay_checklist.StayChecklistScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.user_landing.UserLandingScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.user_landing.stay_history_tab.StaysScreenRouteViewModel_HiltModules;
import com.calretix.ember.presentation.screens.user_menu.UserMenuScreenRouteViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class AppClass_HiltComponents {
  /**
   * Holds only the nested components and modules, so the private constructor keeps anyone from
   * creating an instance.
   */
  private AppClass_HiltComponents() {
  }

  /**
   * Activity-level subcomponent that injects MainActivity through MainActivity_GeneratedInjector.
   * Installing FragmentCBuilderModule and ViewCBuilderModule makes it the parent of FragmentC and
   * ViewC, so fragments and views can use its bindings and those of every ancestor. The entry
   * points let the activity fetch its default view model factory and let the fragment and view
   * component managers obtain child builders from it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends Hilt's ActivityComponentBuilder so the @Binds in ActivityCBuilderModule can expose
    // it under that interface. The activity component manager gets it through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Subcomponent that outlives configuration changes, as Hilt's ActivityRetainedComponent does. It
   * is the shared parent of ActivityC and ViewModelC. Each KeyModule here records one view model
   * class as Hilt-managed, which tells HiltViewModelFactory to build that class through ViewModelC
   * instead of the default factory. A view model given a BindsModule in ViewModelC therefore also
   * needs its KeyModule in this list. The lifecycle and SavedStateHandle wrapper modules supply
   * the retained-lifecycle bindings that the entry point below exposes.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppSettingsRouteViewModel_HiltModules.KeyModule.class,
          AppUnavailableScreenRouteViewModel_HiltModules.KeyModule.class,
          BookingModalRouteViewModel_HiltModules.KeyModule.class,
          CancelStayModalRouteViewModel_HiltModules.KeyModule.class,
          ChangePasswordScreenRouteViewModel_HiltModules.KeyModule.class,
          ContactConciergeModalRouteViewModel_HiltModules.KeyModule.class,
          ContactInformationScreenRouteViewModel_HiltModules.KeyModule.class,
          CreateWishModalRouteViewModel_HiltModules.KeyModule.class,
          DebugScreenRouteViewModel_HiltModules.KeyModule.class,
          EditStayCleaningPreferencesModalRouteViewModel_HiltModules.KeyModule.class,
          FlexCancelSingleStayModalRouteViewModel_HiltModules.KeyModule.class,
          FlexCreateBookingModalRouteViewModel_HiltModules.KeyModule.class,
          FlexDraftLearnMoreModalRouteViewModel_HiltModules.KeyModule.class,
          FlexDraftSetupCompleteScreenRouteViewModel_HiltModules.KeyModule.class,
          FlexDraftStartModalRouteViewModel_HiltModules.KeyModule.class,
          FlexEditBookingModalRouteViewModel_HiltModules.KeyModule.class,
          FlexEditSingleStayModalRouteViewModel_HiltModules.KeyModule.class,
          FlexEditWishOfferModalRouteViewModel_HiltModules.KeyModule.class,
          FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules.KeyModule.class,
          FlexSetupWeeksScreenRouteViewModel_HiltModules.KeyModule.class,
          FlexSetupWishlistScreenRouteViewModel_HiltModules.KeyModule.class,
          FlexSetupWizardScreenRouteViewModel_HiltModules.KeyModule.class,
          FlexSmartDraftScreenRouteViewModel_HiltModules.KeyModule.class,
          FlexWeekSettingsScreenRouteViewModel_HiltModules.KeyModule.class,
          ForgotPasswordScreenRouteViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeDetailsModalRouteViewModel_HiltModules.KeyModule.class,
          HomeGuidesScreenRouteViewModel_HiltModules.KeyModule.class,
          HomeInstructionsRouteViewModel_HiltModules.KeyModule.class,
          ImpersonationOwnersScreenRouteViewModel_HiltModules.KeyModule.class,
          ImpersonationScreenRouteViewModel_HiltModules.KeyModule.class,
          LoginScreenRouteViewModel_HiltModules.KeyModule.class,
          NonOwnerScreenRouteViewModel_HiltModules.KeyModule.class,
          PastYearWeekSettingsScreenRouteViewModel_HiltModules.KeyModule.class,
          PenaltyNightsInfoRouteViewModel_HiltModules.KeyModule.class,
          RentalDashboardModalRouteViewModel_HiltModules.KeyModule.class,
          RentalDashboardScreenRouteViewModel_HiltModules.KeyModule.class,
          RentalYearDetailsScreenRouteViewModel_HiltModules.KeyModule.class,
          SplashScreenRouteViewModel_HiltModules.KeyModule.class,
          StayChecklistScreenRouteViewModel_HiltModules.KeyModule.class,
          StayModalRouteViewModel_HiltModules.KeyModule.class,
          StaysScreenRouteViewModel_HiltModules.KeyModule.class,
          UserLandingScreenRouteViewModel_HiltModules.KeyModule.class,
          UserMenuScreenRouteViewModel_HiltModules.KeyModule.class,
          WifiAccessModalRouteViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained from SingletonC through its ActivityRetainedComponentBuilderEntryPoint, using the
    // binding declared in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC, since ActivityC installs its builder module. Fragment
   * bindings can therefore use activity, retained and singleton bindings. Installing
   * ViewWithFragmentCBuilderModule makes it the parent of ViewWithFragmentC, and
   * FragmentEntryPoint gives fragments their default view model factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The fragment component manager reaches this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Service-level child of SingletonC with no modules of its own, so services see only the
   * application-wide bindings they inherit.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint via the binding in
     * ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * View-level child of ActivityC with no modules. Views built with it get activity-level bindings
   * but nothing from a fragment; ViewWithFragmentC covers that case.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Handed out by ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View-model-level child of ActivityRetainedC. Each BindsModule contributes one view model to
   * the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint. Because the
   * parent is the retained component and not ActivityC, view models cannot depend on
   * activity-scoped bindings. HiltWrapper_HiltViewModelFactory_ViewModelModule adds the factory's
   * own per-view-model bindings.
   */
  @Subcomponent(
      modules = {
          AppSettingsRouteViewModel_HiltModules.BindsModule.class,
          AppUnavailableScreenRouteViewModel_HiltModules.BindsModule.class,
          BookingModalRouteViewModel_HiltModules.BindsModule.class,
          CancelStayModalRouteViewModel_HiltModules.BindsModule.class,
          ChangePasswordScreenRouteViewModel_HiltModules.BindsModule.class,
          ContactConciergeModalRouteViewModel_HiltModules.BindsModule.class,
          ContactInformationScreenRouteViewModel_HiltModules.BindsModule.class,
          CreateWishModalRouteViewModel_HiltModules.BindsModule.class,
          DebugScreenRouteViewModel_HiltModules.BindsModule.class,
          EditStayCleaningPreferencesModalRouteViewModel_HiltModules.BindsModule.class,
          FlexCancelSingleStayModalRouteViewModel_HiltModules.BindsModule.class,
          FlexCreateBookingModalRouteViewModel_HiltModules.BindsModule.class,
          FlexDraftLearnMoreModalRouteViewModel_HiltModules.BindsModule.class,
          FlexDraftSetupCompleteScreenRouteViewModel_HiltModules.BindsModule.class,
          FlexDraftStartModalRouteViewModel_HiltModules.BindsModule.class,
          FlexEditBookingModalRouteViewModel_HiltModules.BindsModule.class,
          FlexEditSingleStayModalRouteViewModel_HiltModules.BindsModule.class,
          FlexEditWishOfferModalRouteViewModel_HiltModules.BindsModule.class,
          FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules.BindsModule.class,
          FlexSetupWeeksScreenRouteViewModel_HiltModules.BindsModule.class,
          FlexSetupWishlistScreenRouteViewModel_HiltModules.BindsModule.class,
          FlexSetupWizardScreenRouteViewModel_HiltModules.BindsModule.class,
          FlexSmartDraftScreenRouteViewModel_HiltModules.BindsModule.class,
          FlexWeekSettingsScreenRouteViewModel_HiltModules.BindsModule.class,
          ForgotPasswordScreenRouteViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeDetailsModalRouteViewModel_HiltModules.BindsModule.class,
          HomeGuidesScreenRouteViewModel_HiltModules.BindsModule.class,
          HomeInstructionsRouteViewModel_HiltModules.BindsModule.class,
          ImpersonationOwnersScreenRouteViewModel_HiltModules.BindsModule.class,
          ImpersonationScreenRouteViewModel_HiltModules.BindsModule.class,
          LoginScreenRouteViewModel_HiltModules.BindsModule.class,
          NonOwnerScreenRouteViewModel_HiltModules.BindsModule.class,
          PastYearWeekSettingsScreenRouteViewModel_HiltModules.BindsModule.class,
          PenaltyNightsInfoRouteViewModel_HiltModules.BindsModule.class,
          RentalDashboardModalRouteViewModel_HiltModules.BindsModule.class,
          RentalDashboardScreenRouteViewModel_HiltModules.BindsModule.class,
          RentalYearDetailsScreenRouteViewModel_HiltModules.BindsModule.class,
          SplashScreenRouteViewModel_HiltModules.BindsModule.class,
          StayChecklistScreenRouteViewModel_HiltModules.BindsModule.class,
          StayModalRouteViewModel_HiltModules.BindsModule.class,
          StaysScreenRouteViewModel_HiltModules.BindsModule.class,
          UserLandingScreenRouteViewModel_HiltModules.BindsModule.class,
          UserMenuScreenRouteViewModel_HiltModules.BindsModule.class,
          WifiAccessModalRouteViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory builds a fresh ViewModelC for every view model it creates, supplying
    // that view model's SavedStateHandle through this builder, so no state carries over between
    // view model instances.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views created inside a fragment. It has no modules, so it adds nothing
   * beyond the fragment, activity, retained and singleton bindings it inherits.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppClass_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Generates no factory code; any request for ActivityRetainedComponentBuilder is served with
     * the ActivityRetainedC.Builder that Dagger provides for the declared child.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC a child of the retained scope.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC and cannot see
   * activity bindings.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC an activity child.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC an activity child.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a direct child of the root.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in FragmentC, the only place ViewWithFragmentC is declared as a child.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
