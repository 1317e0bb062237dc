/*
 * Builds UpdateStayUseCase objects from three providers: the EmberRepository, a RefreshStayUseCase
 * and a RefreshBookingAvailabilityConfUseCase, the same set of dependencies taken by the stay
 * creation factory. get resolves all three and passes them to newInstance, whose parameter order
 * mirrors the constructor. Because both use case dependencies are obtained through providers,
 * creating one UpdateStayUseCase also causes those providers to build or hand out their own
 * objects.
 */
package com.calretix.ember.domain.use_cases.stay;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStayUseCase_Factory implements Factory<UpdateStayUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<RefreshStayUseCase> refreshStayProvider;

  private final Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfProvider;

  public UpdateStayUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<RefreshStayUseCase> refreshStayProvider,
      Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfProvider) {
    this.repositoryProvider = repositoryProvider;
    this.refreshStayProvider = refreshStayProvider;
    this.refreshBookingAvailabilityConfProvider = refreshBookingAvailabilityConfProvider;
  }

  @Override
  public UpdateStayUseCase get() {
    // Each of the three providers is queried on every call, so each new UpdateStayUseCase receives
    // fresh or shared dependencies according to how each provider is scoped.
    return newInstance(repositoryProvider.get(), refreshStayProvider.get(), refreshBookingAvailabilityConfProvider.get());
  }

  public static UpdateStayUseCase_Factory create(Provider<EmberRepository> repositoryProvider,
      Provider<RefreshStayUseCase> refreshStayProvider,
      Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfProvider) {
    return new UpdateStayUseCase_Factory(repositoryProvider, refreshStayProvider, refreshBookingAvailabilityConfProvider);
  }

  /**
   * Takes already-built dependencies so a caller can assemble the use case without going through
   * any provider.
   */
  public static UpdateStayUseCase newInstance(EmberRepository repository,
      RefreshStayUseCase refreshStay, RefreshBookingAvailabilityConfUseCase refreshBookingAvailabilityConf) {
    return new UpdateStayUseCase(repository, refreshStay, refreshBookingAvailabilityConf);
  }
}
