/*
 * Builds TruckListPresenter instances for dependency injection. get takes a DataManager from its
 * provider, calls the constructor, and then runs the members injector on the new object, so each
 * call yields a separate presenter with its own page cursor.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TruckListPresenter_Factory implements Factory<TruckListPresenter> {
  private final MembersInjector<TruckListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public TruckListPresenter_Factory(
      MembersInjector<TruckListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TruckListPresenter get() {
    TruckListPresenter instance = new TruckListPresenter(mDataManagerProvider.get());
    // Member injection runs after construction, so injected members are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TruckListPresenter> create(
      MembersInjector<TruckListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new TruckListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
