/*
 * Supplies a DBHelper by taking a RealmHelper from its provider and passing it to
 * AppModule.provideDBHelper. The whole lookup repeats on every get(), and a null result is
 * rejected with NullPointerException.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.model.db.DBHelper;
import cn.calterio.driver.model.db.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The module's provideDBHelper may not return null.
 */
public final class AppModule_ProvideDBHelperFactory implements Factory<DBHelper> {
  private final AppModule module;

  private final Provider<RealmHelper> helperProvider;

  public AppModule_ProvideDBHelperFactory(AppModule module, Provider<RealmHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public DBHelper get() {
    // The RealmHelper is requested fresh on each call, so whether it is shared depends entirely on
    // the provider given to create().
    DBHelper helper = module.provideDBHelper(helperProvider.get());
    if (helper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return helper;
  }

  public static Factory<DBHelper> create(AppModule module, Provider<RealmHelper> helperProvider) {
    return new AppModule_ProvideDBHelperFactory(module, helperProvider);
  }
}
