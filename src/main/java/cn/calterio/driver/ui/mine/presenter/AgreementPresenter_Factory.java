/*
 * Supplies AgreementPresenter objects for Dagger. Each call to get asks the provider for a
 * DataManager and builds a new presenter with it. It then lets the members injector fill in the
 * remaining members. create wraps the injector and the provider in a new factory.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
  private final MembersInjector<AgreementPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AgreementPresenter_Factory(
      MembersInjector<AgreementPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AgreementPresenter get() {
    AgreementPresenter instance = new AgreementPresenter(mDataManagerProvider.get());
    // Member injection has to follow construction, because the presenter only exists once the
    // constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AgreementPresenter> create(
      MembersInjector<AgreementPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AgreementPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
