/*
 * Builds the DataManager from three helpers (HTTP, database and preferences) by resolving each
 * from its provider and passing them to AppModule.provideDataManager. Every get() repeats all
 * three lookups and the module call, so any sharing of instances must come from the providers or a
 * scoped wrapper around this factory. A null result from the module is turned into a
 * NullPointerException.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.http.HttpHelper;
import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.db.DBHelper;
import cn.calterio.driver.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    // Java evaluates arguments left to right, so the HTTP helper is resolved first, then the DB
    // helper, then preferences. If one provider throws, the later ones and the module are not
    // called.
    DataManager manager =
        module.provideDataManager(
            httpHelperProvider.get(),
            dbHelperProvider.get(),
            preferencesHelperProvider.get());
    if (manager == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return manager;
  }

  /**
   * No argument is null-checked here, so a null provider or module fails only at the first get().
   */
  public static Factory<DataManager> create(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<DBHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(
        module, httpHelperProvider, dbHelperProvider, preferencesHelperProvider);
  }
}
