/*
 * Dagger factory for the Retrofit.Builder from HttpModule.provideSTRetrofitBuilder, kept apart
 * from the plain builder factory. Nothing is cached, so each get() calls the module again.
 */
package cn.calterio.driver.di.module;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class HttpModule_ProvideSTRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideSTRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    Retrofit.Builder provided = module.provideSTRetrofitBuilder();
    // A null builder is rejected here so the failure shows where it was provided.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit.Builder> create(HttpModule module) {
    return new HttpModule_ProvideSTRetrofitBuilderFactory(module);
  }
}
