package com.calretix.ember;

/**
 * Entry point Dagger uses to fill AppClass's injected fields.
 */
public interface AppClass_GeneratedInjector {
  void injectAppClass(AppClass appClass);
}
