package cn.calterio.driver.ui.web.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WebviewPresenter on each get(), passing a DataManager to the constructor.
 */
public final class WebviewPresenter_Factory implements Factory<WebviewPresenter> {
  private final MembersInjector<WebviewPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WebviewPresenter_Factory(
      MembersInjector<WebviewPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WebviewPresenter get() {
    WebviewPresenter instance = new WebviewPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebviewPresenter> create(
      MembersInjector<WebviewPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WebviewPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
