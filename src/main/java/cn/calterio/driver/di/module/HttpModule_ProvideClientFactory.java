/*
 * Produces the OkHttpClient from an OkHttpClient.Builder taken from its provider, leaving how the
 * builder becomes a client to HttpModule.provideClient. A null client is rejected.
 */
package cn.calterio.driver.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideClientFactory(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // builderProvider is asked once per get(), so each client reflects whatever builder that
    // provider returns at the time of the call. OkHttpClient.Builder is mutable, so a builder
    // shared by the provider is shared here too.
    OkHttpClient client = module.provideClient(builderProvider.get());
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static Factory<OkHttpClient> create(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideClientFactory(module, builderProvider);
  }
}
