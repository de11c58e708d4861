/*
 * Adapts a RetrofitHelper into the HttpHelper type by passing it through
 * AppModule.provideHttpHelper. The RetrofitHelper is taken from its provider on each get(), and a
 * null result is rejected.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.http.HttpHelper;
import cn.calterio.driver.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> helperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public HttpHelper get() {
    // The helper is resolved lazily, only when an HttpHelper is requested, never when the factory
    // is created.
    HttpHelper helper = module.provideHttpHelper(helperProvider.get());
    if (helper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return helper;
  }

  /**
   * The module and provider are stored without checks, so a null shows up only on the first get().
   */
  public static Factory<HttpHelper> create(
      AppModule module, Provider<RetrofitHelper> helperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, helperProvider);
  }
}
