/*
 * Builds TruckEditPresenter instances for dependency injection. get takes a DataManager from its
 * provider, calls the constructor, and then runs the members injector on the new object, so each
 * call yields a fresh presenter.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TruckEditPresenter_Factory implements Factory<TruckEditPresenter> {
  private final MembersInjector<TruckEditPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public TruckEditPresenter_Factory(
      MembersInjector<TruckEditPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TruckEditPresenter get() {
    TruckEditPresenter instance = new TruckEditPresenter(mDataManagerProvider.get());
    // Member injection runs only after construction, so injected members are not yet set inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TruckEditPresenter> create(
      MembersInjector<TruckEditPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new TruckEditPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
