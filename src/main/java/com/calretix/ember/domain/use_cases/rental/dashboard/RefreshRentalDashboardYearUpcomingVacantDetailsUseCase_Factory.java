/*
 * Produces RefreshRentalDashboardYearUpcomingVacantDetailsUseCase instances from one provider of
 * the v2 Repository. create wraps that provider, get resolves it and passes the repository on to
 * newInstance, and newInstance invokes the constructor, so callers that already own a Repository
 * can build the use case themselves.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard;

import com.calretix.ember.data.repositories.ember.v2.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRentalDashboardYearUpcomingVacantDetailsUseCase_Factory implements Factory<RefreshRentalDashboardYearUpcomingVacantDetailsUseCase> {
  private final Provider<Repository> repositoryProvider;

  public RefreshRentalDashboardYearUpcomingVacantDetailsUseCase_Factory(
      Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshRentalDashboardYearUpcomingVacantDetailsUseCase get() {
    // A separate use case object is created on every call, since this factory keeps no instance of
    // its own.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshRentalDashboardYearUpcomingVacantDetailsUseCase_Factory create(
      Provider<Repository> repositoryProvider) {
    return new RefreshRentalDashboardYearUpcomingVacantDetailsUseCase_Factory(repositoryProvider);
  }

  public static RefreshRentalDashboardYearUpcomingVacantDetailsUseCase newInstance(
      Repository repo) {
    return new RefreshRentalDashboardYearUpcomingVacantDetailsUseCase(repo);
  }
}
