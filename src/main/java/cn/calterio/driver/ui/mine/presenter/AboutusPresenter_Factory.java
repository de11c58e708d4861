package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new presenter; no instance is cached in this factory.
 */
public final class AboutusPresenter_Factory implements Factory<AboutusPresenter> {
  private final MembersInjector<AboutusPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AboutusPresenter_Factory(
      MembersInjector<AboutusPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AboutusPresenter get() {
    AboutusPresenter instance = new AboutusPresenter(mDataManagerProvider.get());
    // Members are injected only after the constructor returns, so injected fields are still unset
    // while it runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutusPresenter> create(
      MembersInjector<AboutusPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AboutusPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
