/*
 * Turns an ImplPreferencesHelper into the PreferencesHelper type by passing it through
 * AppModule.providePreferencesHelper, so consumers depend only on the PreferencesHelper type. A
 * new lookup of the implementation happens on every get().
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.prefs.ImplPreferencesHelper;
import cn.calterio.driver.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<ImplPreferencesHelper> helperProvider;

  public AppModule_ProvidePreferencesHelperFactory(
      AppModule module, Provider<ImplPreferencesHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The implementation is resolved from its provider inside get(), so it is built only when a
    // PreferencesHelper is actually needed.
    PreferencesHelper helper = module.providePreferencesHelper(helperProvider.get());
    // A null from the module fails here rather than in a consumer.
    if (helper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return helper;
  }

  public static Factory<PreferencesHelper> create(
      AppModule module, Provider<ImplPreferencesHelper> helperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, helperProvider);
  }
}
