/*
 * Dagger factory that builds a fresh MainPresenter on each get(). It first takes a DataManager
 * from its provider for the constructor, and then runs the members injector on the new instance.
 */
package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  /**
   * Asked for a DataManager on every get(); whether that is a shared one depends on the provider.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = new MainPresenter(mDataManagerProvider.get());
    // Member injection runs after construction, so injected members are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MainPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
