/*
 * Creates the CookiesManager from a PersistentCookieStore via HttpModule.provideCookiesManager. In
 * the HTTP chain, the store feeds the cookie manager, whose type is the input of
 * HttpModule_ProvideOkHttpBuilderFactory.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.di.cookie.CookiesManager;
import cn.calterio.driver.di.cookie.PersistentCookieStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpModule_ProvideCookiesManagerFactory
    implements Factory<CookiesManager> {
  private final HttpModule module;

  private final Provider<PersistentCookieStore> cookieStoreProvider;

  public HttpModule_ProvideCookiesManagerFactory(
      HttpModule module, Provider<PersistentCookieStore> cookieStoreProvider) {
    this.module = module;
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public CookiesManager get() {
    // The store is resolved on each call, so the manager keeps cookies in whatever store instance
    // the provider returns. The manager and the store are shared only if that provider is scoped.
    CookiesManager manager = module.provideCookiesManager(cookieStoreProvider.get());
    // Null is rejected here so the OkHttp builder never receives a missing cookie manager.
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }

  public static Factory<CookiesManager> create(
      HttpModule module, Provider<PersistentCookieStore> cookieStoreProvider) {
    return new HttpModule_ProvideCookiesManagerFactory(module, cookieStoreProvider);
  }
}
