/*
 * Produces RefreshRentalDashboardYearUpcomingRentedDetailsUseCase instances from one provider of
 * the v2 Repository. create wraps that provider, get resolves it and passes the repository on to
 * newInstance, and newInstance invokes the constructor, so callers that already own a Repository
 * can build the use case themselves.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard;

import com.calretix.ember.data.repositories.ember.v2.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRentalDashboardYearUpcomingRentedDetailsUseCase_Factory implements Factory<RefreshRentalDashboardYearUpcomingRentedDetailsUseCase> {
  private final Provider<Repository> repositoryProvider;

  public RefreshRentalDashboardYearUpcomingRentedDetailsUseCase_Factory(
      Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshRentalDashboardYearUpcomingRentedDetailsUseCase get() {
    // A separate use case object is created on every call, since this factory keeps no instance of
    // its own.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshRentalDashboardYearUpcomingRentedDetailsUseCase_Factory create(
      Provider<Repository> repositoryProvider) {
    return new RefreshRentalDashboardYearUpcomingRentedDetailsUseCase_Factory(repositoryProvider);
  }

  public static RefreshRentalDashboardYearUpcomingRentedDetailsUseCase newInstance(
      Repository repo) {
    return new RefreshRentalDashboardYearUpcomingRentedDetailsUseCase(repo);
  }
}
