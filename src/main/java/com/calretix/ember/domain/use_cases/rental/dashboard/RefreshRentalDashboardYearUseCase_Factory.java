/*
 * Creates RefreshRentalDashboardYearUseCase objects for Dagger, depending on the v2 Repository
 * type rather than EmberRepository. get resolves the provider and delegates to newInstance, which
 * calls the constructor.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard;

import com.calretix.ember.data.repositories.ember.v2.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRentalDashboardYearUseCase_Factory implements Factory<RefreshRentalDashboardYearUseCase> {
  private final Provider<Repository> repositoryProvider;

  public RefreshRentalDashboardYearUseCase_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshRentalDashboardYearUseCase get() {
    // No instance is kept between calls, so each get returns a distinct use case, and only the
    // provider's scope decides whether they share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshRentalDashboardYearUseCase_Factory create(
      Provider<Repository> repositoryProvider) {
    return new RefreshRentalDashboardYearUseCase_Factory(repositoryProvider);
  }

  public static RefreshRentalDashboardYearUseCase newInstance(Repository repo) {
    return new RefreshRentalDashboardYearUseCase(repo);
  }
}
