/*
 * Dagger factory for the key string from KeyModule.provide. Both get and the static provide return
 * that string after Preconditions.checkNotNullFromProvides, so a null from the module throws
 * instead of entering the set.
 */
package com.calretix.ember.presentation.modals.flex.draft_learn_more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexDraftLearnMoreModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexDraftLearnMoreModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexDraftLearnMoreModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory has no fields, so one shared instance is enough; the holder class creates it the
   * first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final FlexDraftLearnMoreModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexDraftLearnMoreModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
