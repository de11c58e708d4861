/*
 * Dagger factory for the Retrofit.Builder from HttpModule.provideRetrofitBuilder. It keeps no
 * copy, so each get() asks the module again.
 */
package cn.calterio.driver.di.module;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    Retrofit.Builder provided = module.provideRetrofitBuilder();
    // A null from the module fails here at injection time, not later where the builder would be
    // used.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit.Builder> create(HttpModule module) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module);
  }
}
