/*
 * Produces RefreshRentalDashboardYearPastRentedDetailsUseCase instances from a single provider of
 * the v2 Repository. create wraps the provider, get asks it for a repository and hands that to
 * newInstance, and newInstance calls the constructor directly, so code that already has a
 * Repository can build the use case without this factory.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard;

import com.calretix.ember.data.repositories.ember.v2.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRentalDashboardYearPastRentedDetailsUseCase_Factory implements Factory<RefreshRentalDashboardYearPastRentedDetailsUseCase> {
  private final Provider<Repository> repositoryProvider;

  public RefreshRentalDashboardYearPastRentedDetailsUseCase_Factory(
      Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshRentalDashboardYearPastRentedDetailsUseCase get() {
    // Nothing is cached here, so each call yields a new use case object.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshRentalDashboardYearPastRentedDetailsUseCase_Factory create(
      Provider<Repository> repositoryProvider) {
    return new RefreshRentalDashboardYearPastRentedDetailsUseCase_Factory(repositoryProvider);
  }

  public static RefreshRentalDashboardYearPastRentedDetailsUseCase newInstance(Repository repo) {
    return new RefreshRentalDashboardYearPastRentedDetailsUseCase(repo);
  }
}
