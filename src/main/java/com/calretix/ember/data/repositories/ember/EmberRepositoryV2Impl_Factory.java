/*
 * Supplies EmberRepositoryV2Impl instances: get() pulls an EmberApi from the single stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.calretix.ember.data.repositories.ember;

import com.selnonia.EmberClient.apis.EmberApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EmberRepositoryV2Impl from the com.selnonia EmberApi client, not the EmberAPI used by
 * EmberRepositoryImpl.
 */
public final class EmberRepositoryV2Impl_Factory implements Factory<EmberRepositoryV2Impl> {
  private final Provider<EmberApi> apiV2Provider;

  public EmberRepositoryV2Impl_Factory(Provider<EmberApi> apiV2Provider) {
    this.apiV2Provider = apiV2Provider;
  }

  @Override
  public EmberRepositoryV2Impl get() {
    // The provider is consulted on each get() call, so the factory itself never holds an EmberApi.
    return newInstance(apiV2Provider.get());
  }

  public static EmberRepositoryV2Impl_Factory create(Provider<EmberApi> apiV2Provider) {
    return new EmberRepositoryV2Impl_Factory(apiV2Provider);
  }

  public static EmberRepositoryV2Impl newInstance(EmberApi apiV2) {
    return new EmberRepositoryV2Impl(apiV2);
  }
}
