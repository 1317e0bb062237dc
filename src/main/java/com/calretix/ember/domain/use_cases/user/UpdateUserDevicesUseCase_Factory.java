/*
 * Builds UpdateUserDevicesUseCase objects for Dagger. It reads a v2 Repository provider and an
 * Android Context provider on each get() call and passes both results to the constructor.
 */
package com.calretix.ember.domain.use_cases.user;

import android.content.Context;

import com.calretix.ember.data.repositories.ember.v2.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserDevicesUseCase_Factory implements Factory<UpdateUserDevicesUseCase> {
  private final Provider<Repository> repositoryProvider;

  /**
   * Provider for the Context passed as appContext. Which Context it yields is decided by the
   * binding that supplies it, not by this class.
   */
  private final Provider<Context> appContextProvider;

  public UpdateUserDevicesUseCase_Factory(Provider<Repository> repositoryProvider,
      Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UpdateUserDevicesUseCase get() {
    return newInstance(repositoryProvider.get(), appContextProvider.get());
  }

  public static UpdateUserDevicesUseCase_Factory create(Provider<Repository> repositoryProvider,
      Provider<Context> appContextProvider) {
    return new UpdateUserDevicesUseCase_Factory(repositoryProvider, appContextProvider);
  }

  /**
   * Takes the repository before the context, the same order in which get() resolves them.
   */
  public static UpdateUserDevicesUseCase newInstance(Repository repository, Context appContext) {
    return new UpdateUserDevicesUseCase(repository, appContext);
  }
}
