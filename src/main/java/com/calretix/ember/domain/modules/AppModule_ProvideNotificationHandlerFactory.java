/*
 * Supplies the NotificationHandler straight from AppModule.provideNotificationHandler, which takes
 * no arguments, so the factory holds only the module and needs no providers.
 */
package com.calretix.ember.domain.modules;

import com.calretix.ember.services.notification.NotificationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNotificationHandlerFactory implements Factory<NotificationHandler> {
  private final AppModule module;

  public AppModule_ProvideNotificationHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationHandler get() {
    return provideNotificationHandler(module);
  }

  public static AppModule_ProvideNotificationHandlerFactory create(AppModule module) {
    return new AppModule_ProvideNotificationHandlerFactory(module);
  }

  public static NotificationHandler provideNotificationHandler(AppModule instance) {
    // Throws NullPointerException if the module returns null instead of a handler.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationHandler());
  }
}
