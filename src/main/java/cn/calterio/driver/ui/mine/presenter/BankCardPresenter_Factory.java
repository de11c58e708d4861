/*
 * Creates BankCardPresenter objects for Dagger. get builds a new presenter around a DataManager
 * taken from the provider, and then applies the members injector. create is the static way to pair
 * both dependencies in a new factory.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final MembersInjector<BankCardPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public BankCardPresenter_Factory(
      MembersInjector<BankCardPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BankCardPresenter get() {
    BankCardPresenter instance = new BankCardPresenter(mDataManagerProvider.get());
    // Called on the finished object, so any injected members are added after mDataManager is set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankCardPresenter> create(
      MembersInjector<BankCardPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
