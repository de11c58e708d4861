/*
 * Produces BankListPresenter objects for Dagger. get asks the provider for a DataManager on every
 * call and constructs the presenter with it. It then runs member injection before handing the
 * presenter out. create wraps the injector and the provider in a new factory.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankListPresenter_Factory implements Factory<BankListPresenter> {
  private final MembersInjector<BankListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public BankListPresenter_Factory(
      MembersInjector<BankListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BankListPresenter get() {
    BankListPresenter instance = new BankListPresenter(mDataManagerProvider.get());
    // Runs on the constructed presenter, so injected members are set after its DataManager field.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankListPresenter> create(
      MembersInjector<BankListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new BankListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
