/*
 * Dagger factory that builds a new WaybillIndexPresenter on each get(). It hands a DataManager
 * from its provider to the constructor, then runs the members injector on the instance before
 * returning it.
 */
package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillIndexPresenter_Factory implements Factory<WaybillIndexPresenter> {
  private final MembersInjector<WaybillIndexPresenter> membersInjector;

  /**
   * Asked once per get(), so the provider decides whether presenters share one DataManager.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public WaybillIndexPresenter_Factory(
      MembersInjector<WaybillIndexPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillIndexPresenter get() {
    WaybillIndexPresenter instance = new WaybillIndexPresenter(mDataManagerProvider.get());
    // Members are injected only after the constructor has finished, so the constructor must not
    // rely on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WaybillIndexPresenter> create(
      MembersInjector<WaybillIndexPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillIndexPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
