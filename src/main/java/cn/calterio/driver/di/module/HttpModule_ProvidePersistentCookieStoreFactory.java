/*
 * Supplies the PersistentCookieStore, the start of the HTTP chain: it needs nothing but the
 * module, and its result type is what HttpModule_ProvideCookiesManagerFactory takes.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.di.cookie.PersistentCookieStore;

import dagger.internal.Factory;

public final class HttpModule_ProvidePersistentCookieStoreFactory
    implements Factory<PersistentCookieStore> {
  private final HttpModule module;

  public HttpModule_ProvidePersistentCookieStoreFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public PersistentCookieStore get() {
    // Every get() calls the module again, so only a scoped wrapper makes all consumers share one
    // store.
    PersistentCookieStore store = module.providePersistentCookieStore();
    if (store == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return store;
  }

  public static Factory<PersistentCookieStore> create(HttpModule module) {
    return new HttpModule_ProvidePersistentCookieStoreFactory(module);
  }
}
