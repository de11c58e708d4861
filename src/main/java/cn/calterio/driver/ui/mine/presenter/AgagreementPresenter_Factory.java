package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get returns a new presenter; this factory keeps no instance between calls.
 */
public final class AgagreementPresenter_Factory implements Factory<AgagreementPresenter> {
  private final MembersInjector<AgagreementPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AgagreementPresenter_Factory(
      MembersInjector<AgagreementPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AgagreementPresenter get() {
    AgagreementPresenter instance = new AgagreementPresenter(mDataManagerProvider.get());
    // Member injection follows construction, so the constructor must not rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AgagreementPresenter> create(
      MembersInjector<AgagreementPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AgagreementPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
