/*
 * Fills MainActivity's notificationPresenter and notificationHandler fields from two providers.
 * injectMembers resolves each provider and delegates to one static setter per field. The static
 * setters can also be called directly with ready instances. Because the fields are assigned
 * directly, they must be accessible from this package.
 */
package com.calretix.ember.presentation;

import com.calretix.ember.presentation.components.EMNotificationPresenter;
import com.calretix.ember.services.notification.NotificationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<EMNotificationPresenter> notificationPresenterProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  public MainActivity_MembersInjector(
      Provider<EMNotificationPresenter> notificationPresenterProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<EMNotificationPresenter> notificationPresenterProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    return new MainActivity_MembersInjector(notificationPresenterProvider, notificationHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is injected before the handler, and each provider is queried once per
    // injectMembers call.
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
  }

  public static void injectNotificationPresenter(MainActivity instance,
      EMNotificationPresenter notificationPresenter) {
    // Plain assignment with no check; it overwrites any value the field already holds.
    instance.notificationPresenter = notificationPresenter;
  }

  public static void injectNotificationHandler(MainActivity instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
