/*
 * Supplies KeyModule's class-name string as a Dagger Factory: get() and the static provide() both
 * delegate to KeyModule.provide(), and Preconditions.checkNotNullFromProvides rejects a null
 * result.
 */
package com.calretix.ember.presentation.screens.app_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSettingsRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppSettingsRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppSettingsRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The one stateless instance is created when create() first touches this holder, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppSettingsRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppSettingsRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
