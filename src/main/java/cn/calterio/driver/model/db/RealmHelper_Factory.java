/*
 * Dagger factory singleton: create returns the one enum instance, and each get builds a new
 * RealmHelper.
 */
package cn.calterio.driver.model.db;

import dagger.internal.Factory;

public enum RealmHelper_Factory implements Factory<RealmHelper> {
  INSTANCE;

  @Override
  public RealmHelper get() {
    return new RealmHelper();
  }

  public static Factory<RealmHelper> create() {
    return INSTANCE;
  }
}
