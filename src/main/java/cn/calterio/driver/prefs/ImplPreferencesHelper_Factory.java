/*
 * Dagger factory singleton for ImplPreferencesHelper; each get call builds a fresh instance with
 * the no-argument constructor.
 */
package cn.calterio.driver.prefs;

import dagger.internal.Factory;

public enum ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
  INSTANCE;

  @Override
  public ImplPreferencesHelper get() {
    return new ImplPreferencesHelper();
  }

  public static Factory<ImplPreferencesHelper> create() {
    return INSTANCE;
  }
}
