/*
 * Dagger factory that builds a Retrofit by passing a builder and an OkHttpClient, each fetched
 * from its provider, into HttpModule.provideStrategyRetrofit. Nothing is cached, so each get()
 * asks both providers and the module again, and a null result throws.
 */
package cn.calterio.driver.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideStrategyRetrofitFactory
    implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideStrategyRetrofitFactory(HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the builder provider runs before the client
    // provider. An exception from either one stops the call before the module runs.
    Retrofit provided = module.provideStrategyRetrofit(builderProvider.get(), clientProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideStrategyRetrofitFactory(module, builderProvider, clientProvider);
  }
}
