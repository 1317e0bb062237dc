/*
 * Supplies the EMNotificationPresenter from the no-argument
 * AppModule.provideNotificationPresenter; with no dependencies to resolve, get() simply calls the
 * static helper with the stored module.
 */
package com.calretix.ember.domain.modules;

import com.calretix.ember.presentation.components.EMNotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationPresenterFactory implements Factory<EMNotificationPresenter> {
  private final AppModule module;

  public AppModule_ProvideNotificationPresenterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EMNotificationPresenter get() {
    return provideNotificationPresenter(module);
  }

  public static AppModule_ProvideNotificationPresenterFactory create(AppModule module) {
    return new AppModule_ProvideNotificationPresenterFactory(module);
  }

  public static EMNotificationPresenter provideNotificationPresenter(AppModule instance) {
    // The module's result must be non-null; otherwise checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPresenter());
  }
}
