/*
 * Dagger factory that creates a new PlanListPresenter on each get(). It passes the DataManager
 * from its provider to the package-private constructor, and then applies the members injector to
 * the finished instance.
 */
package cn.calterio.driver.ui.home.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanListPresenter_Factory implements Factory<PlanListPresenter> {
  private final MembersInjector<PlanListPresenter> membersInjector;

  /**
   * Called on each get(), so every presenter gets whatever DataManager this provider yields at
   * that moment.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public PlanListPresenter_Factory(
      MembersInjector<PlanListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PlanListPresenter get() {
    PlanListPresenter instance = new PlanListPresenter(mDataManagerProvider.get());
    // Injection of members follows construction, so they are still unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlanListPresenter> create(
      MembersInjector<PlanListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new PlanListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
