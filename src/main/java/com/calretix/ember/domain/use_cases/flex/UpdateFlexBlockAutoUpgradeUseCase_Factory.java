/*
 * Supplies UpdateFlexBlockAutoUpgradeUseCase instances from a repository provider, an app state
 * provider and a provider of RefreshDataOnBlockSettingChangeUseCase. Nothing is resolved when the
 * factory is built through create or its constructor. Each get() resolves the three providers in
 * order and passes the values to newInstance, which constructs a new use case.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFlexBlockAutoUpgradeUseCase_Factory implements Factory<UpdateFlexBlockAutoUpgradeUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * Third dependency and the only one that is itself a use case. It is resolved last in get().
   */
  private final Provider<RefreshDataOnBlockSettingChangeUseCase> refreshDataOnBlockSettingChangeUseCaseProvider;

  public UpdateFlexBlockAutoUpgradeUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshDataOnBlockSettingChangeUseCase> refreshDataOnBlockSettingChangeUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
    this.refreshDataOnBlockSettingChangeUseCaseProvider = refreshDataOnBlockSettingChangeUseCaseProvider;
  }

  @Override
  public UpdateFlexBlockAutoUpgradeUseCase get() {
    return newInstance(repositoryProvider.get(), appStateProvider.get(), refreshDataOnBlockSettingChangeUseCaseProvider.get());
  }

  public static UpdateFlexBlockAutoUpgradeUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider, Provider<AppState> appStateProvider,
      Provider<RefreshDataOnBlockSettingChangeUseCase> refreshDataOnBlockSettingChangeUseCaseProvider) {
    return new UpdateFlexBlockAutoUpgradeUseCase_Factory(repositoryProvider, appStateProvider, refreshDataOnBlockSettingChangeUseCaseProvider);
  }

  /**
   * Arguments must be given in the constructor's order: repository, app state, then the
   * block-setting refresher.
   */
  public static UpdateFlexBlockAutoUpgradeUseCase newInstance(EmberRepository repository,
      AppState appState,
      RefreshDataOnBlockSettingChangeUseCase refreshDataOnBlockSettingChangeUseCase) {
    return new UpdateFlexBlockAutoUpgradeUseCase(repository, appState, refreshDataOnBlockSettingChangeUseCase);
  }
}
