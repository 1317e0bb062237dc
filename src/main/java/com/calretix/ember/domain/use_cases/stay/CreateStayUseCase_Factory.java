/*
 * Builds CreateStayUseCase objects from three providers: the EmberRepository, a RefreshStayUseCase
 * and a RefreshBookingAvailabilityConfUseCase. get resolves all three and passes them to
 * newInstance, whose parameter order mirrors the constructor. Because the two use case
 * dependencies are themselves obtained through providers, creating one CreateStayUseCase also
 * causes those providers to build or hand out their own objects with their own dependencies.
 */
package com.calretix.ember.domain.use_cases.stay;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateStayUseCase_Factory implements Factory<CreateStayUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<RefreshStayUseCase> refreshStayProvider;

  private final Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfProvider;

  public CreateStayUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<RefreshStayUseCase> refreshStayProvider,
      Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfProvider) {
    this.repositoryProvider = repositoryProvider;
    this.refreshStayProvider = refreshStayProvider;
    this.refreshBookingAvailabilityConfProvider = refreshBookingAvailabilityConfProvider;
  }

  @Override
  public CreateStayUseCase get() {
    // Each of the three providers is queried on every call, so each new CreateStayUseCase receives
    // fresh or shared dependencies according to how each provider is scoped.
    return newInstance(repositoryProvider.get(), refreshStayProvider.get(), refreshBookingAvailabilityConfProvider.get());
  }

  public static CreateStayUseCase_Factory create(Provider<EmberRepository> repositoryProvider,
      Provider<RefreshStayUseCase> refreshStayProvider,
      Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfProvider) {
    return new CreateStayUseCase_Factory(repositoryProvider, refreshStayProvider, refreshBookingAvailabilityConfProvider);
  }

  /**
   * Takes already-built dependencies so a caller can assemble the use case without going through
   * any provider.
   */
  public static CreateStayUseCase newInstance(EmberRepository repository,
      RefreshStayUseCase refreshStay, RefreshBookingAvailabilityConfUseCase refreshBookingAvailabilityConf) {
    return new CreateStayUseCase(repository, refreshStay, refreshBookingAvailabilityConf);
  }
}
