/*
 * Supplies the EmberRepository by handing an AppState and an AuthRepository to
 * AppModule.provideEmberRepository. The factory only resolves the two dependencies on each get()
 * call and checks that the module returned a non-null value. Its result type is the
 * EmberRepository interface, so callers do not see which implementation the module picks.
 */
package com.calretix.ember.domain.modules;

import com.calretix.ember.data.repositories.auth.AuthRepository;
import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEmberRepositoryFactory implements Factory<EmberRepository> {
  private final AppModule module;

  private final Provider<AppState> appStateProvider;

  private final Provider<AuthRepository> authRepoProvider;

  public AppModule_ProvideEmberRepositoryFactory(AppModule module,
      Provider<AppState> appStateProvider, Provider<AuthRepository> authRepoProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public EmberRepository get() {
    // AppState is resolved before AuthRepository, following left-to-right argument evaluation.
    return provideEmberRepository(module, appStateProvider.get(), authRepoProvider.get());
  }

  public static AppModule_ProvideEmberRepositoryFactory create(AppModule module,
      Provider<AppState> appStateProvider, Provider<AuthRepository> authRepoProvider) {
    return new AppModule_ProvideEmberRepositoryFactory(module, appStateProvider, authRepoProvider);
  }

  public static EmberRepository provideEmberRepository(AppModule instance, AppState appState,
      AuthRepository authRepo) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideEmberRepository(appState, authRepo));
  }
}
