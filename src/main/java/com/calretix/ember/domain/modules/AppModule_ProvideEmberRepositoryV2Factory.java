/*
 * Supplies the v2 Repository by passing an AppState and an AuthRepository to
 * AppModule.provideEmberRepositoryV2. It asks for the same two dependencies as the EmberRepository
 * factory, not the EmberApi that EmberRepositoryV2Impl_Factory takes; the module method decides
 * what object comes back.
 */
package com.calretix.ember.domain.modules;

import com.calretix.ember.data.repositories.auth.AuthRepository;
import com.calretix.ember.data.repositories.ember.v2.Repository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEmberRepositoryV2Factory implements Factory<Repository> {
  private final AppModule module;

  private final Provider<AppState> appStateProvider;

  private final Provider<AuthRepository> authRepoProvider;

  public AppModule_ProvideEmberRepositoryV2Factory(AppModule module,
      Provider<AppState> appStateProvider, Provider<AuthRepository> authRepoProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public Repository get() {
    // Both providers are read on every call, AppState first.
    return provideEmberRepositoryV2(module, appStateProvider.get(), authRepoProvider.get());
  }

  public static AppModule_ProvideEmberRepositoryV2Factory create(AppModule module,
      Provider<AppState> appStateProvider, Provider<AuthRepository> authRepoProvider) {
    return new AppModule_ProvideEmberRepositoryV2Factory(module, appStateProvider, authRepoProvider);
  }

  public static Repository provideEmberRepositoryV2(AppModule instance, AppState appState,
      AuthRepository authRepo) {
    // A null return from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEmberRepositoryV2(appState, authRepo));
  }
}
