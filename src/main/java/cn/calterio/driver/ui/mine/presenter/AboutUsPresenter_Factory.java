/*
 * Builds AboutUsPresenter objects for Dagger. get pulls a fresh DataManager from its provider on
 * every call and passes it to the constructor. It then runs the members injector on the new
 * presenter before returning it. create is a static shortcut that wraps both dependencies in a new
 * factory.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final MembersInjector<AboutUsPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AboutUsPresenter_Factory(
      MembersInjector<AboutUsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AboutUsPresenter get() {
    AboutUsPresenter instance = new AboutUsPresenter(mDataManagerProvider.get());
    // Runs after the constructor, so member injection works on an object whose DataManager is
    // already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutUsPresenter> create(
      MembersInjector<AboutUsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AboutUsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
