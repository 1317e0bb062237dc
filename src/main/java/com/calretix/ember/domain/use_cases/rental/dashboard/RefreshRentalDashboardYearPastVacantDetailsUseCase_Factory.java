/*
 * Produces RefreshRentalDashboardYearPastVacantDetailsUseCase instances from a single provider of
 * the v2 Repository. create wraps the provider, get asks it for a repository and forwards that to
 * newInstance, and newInstance calls the constructor directly, so a caller holding a Repository
 * can skip the factory.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard;

import com.calretix.ember.data.repositories.ember.v2.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRentalDashboardYearPastVacantDetailsUseCase_Factory implements Factory<RefreshRentalDashboardYearPastVacantDetailsUseCase> {
  private final Provider<Repository> repositoryProvider;

  public RefreshRentalDashboardYearPastVacantDetailsUseCase_Factory(
      Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshRentalDashboardYearPastVacantDetailsUseCase get() {
    // Nothing is cached here, so each call yields a new use case object.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshRentalDashboardYearPastVacantDetailsUseCase_Factory create(
      Provider<Repository> repositoryProvider) {
    return new RefreshRentalDashboardYearPastVacantDetailsUseCase_Factory(repositoryProvider);
  }

  public static RefreshRentalDashboardYearPastVacantDetailsUseCase newInstance(Repository repo) {
    return new RefreshRentalDashboardYearPastVacantDetailsUseCase(repo);
  }
}
