/*
 * Supplies the OkHttpClient.Builder by passing a CookiesManager from its provider to
 * HttpModule.provideOkHttpBuilder. This builder type is what HttpModule_ProvideClientFactory
 * consumes to produce the client, so the cookie handling configured here reaches every client
 * built from it.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.di.cookie.CookiesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  private final Provider<CookiesManager> managerProvider;

  public HttpModule_ProvideOkHttpBuilderFactory(
      HttpModule module, Provider<CookiesManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The manager is looked up per get(), so each builder gets the instance the provider returns
    // at that moment.
    OkHttpClient.Builder builder = module.provideOkHttpBuilder(managerProvider.get());
    // Rejecting null here keeps the client factory from receiving a missing builder.
    if (builder == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return builder;
  }

  public static Factory<OkHttpClient.Builder> create(
      HttpModule module, Provider<CookiesManager> managerProvider) {
    return new HttpModule_ProvideOkHttpBuilderFactory(module, managerProvider);
  }
}
