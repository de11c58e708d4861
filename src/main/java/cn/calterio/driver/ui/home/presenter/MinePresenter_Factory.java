/*
 * Dagger factory that builds a fresh MinePresenter on each get(). It passes a DataManager from the
 * provider to the constructor, and then lets the members injector fill the new instance.
 */
package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  /**
   * Queried once per get(), so any scoping of DataManager is decided by this provider.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MinePresenter get() {
    MinePresenter instance = new MinePresenter(mDataManagerProvider.get());
    // Runs only after the constructor returns; members it sets are absent during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MinePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
