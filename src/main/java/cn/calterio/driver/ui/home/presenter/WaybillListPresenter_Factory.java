/*
 * Dagger factory that creates a fresh WaybillListPresenter on each get(). It takes a DataManager
 * from the provider for the constructor, then applies the members injector to the new instance
 * before returning it.
 */
package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillListPresenter_Factory implements Factory<WaybillListPresenter> {
  private final MembersInjector<WaybillListPresenter> membersInjector;

  /**
   * Asked on every get(), so how DataManager instances are shared is up to this provider.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public WaybillListPresenter_Factory(
      MembersInjector<WaybillListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillListPresenter get() {
    WaybillListPresenter instance = new WaybillListPresenter(mDataManagerProvider.get());
    // Member injection happens after construction, so injected members are unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WaybillListPresenter> create(
      MembersInjector<WaybillListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
