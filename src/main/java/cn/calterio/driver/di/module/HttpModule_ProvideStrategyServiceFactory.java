/*
 * Dagger factory that turns the Retrofit from its provider into a StrategyApis service through
 * HttpModule.provideStrategyService. It fetches the Retrofit on each get() and throws if the
 * module returns null.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.http.api.StrategyApis;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideStrategyServiceFactory
    implements Factory<StrategyApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideStrategyServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StrategyApis get() {
    // Whether the Retrofit is shared or rebuilt depends on the provider given to create, not on
    // this class.
    StrategyApis provided = module.provideStrategyService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StrategyApis> create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideStrategyServiceFactory(module, retrofitProvider);
  }
}
