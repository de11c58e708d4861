/*
 * Builds the fragment-level dependency graph and injects presenters into four kinds of fragment.
 * Builder collects a FragmentModule and an AppComponent, build() checks that both are set, and the
 * private constructor wires every provider once through initialize(). Each presenter provider
 * pulls a DataManager from the AppComponent. Each fragment's injector hands that presenter
 * provider to BaseFragment's injector. The Activity provider is the only one wrapped in
 * ScopedProvider, so getActivity() reuses one instance for the life of the component, while
 * presenter providers are asked anew on every injection.
 */
package cn.calterio.driver.di.component;

import android.app.Activity;
import android.app.Fragment;

import cn.calterio.driver.di.module.FragmentModule;
import cn.calterio.driver.di.module.FragmentModule_ProvideActivityFactory;
import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.ui.base.BaseFragment;
import cn.calterio.driver.ui.base.BaseFragment_MembersInjector;
import cn.calterio.driver.ui.home.fragment.MineFragment;
import cn.calterio.driver.ui.home.fragment.PlanListFragment;
import cn.calterio.driver.ui.home.fragment.WaybillIndexFragment;
import cn.calterio.driver.ui.home.fragment.WaybillListFragment;
import cn.calterio.driver.ui.home.presenter.MinePresenter;
import cn.calterio.driver.ui.home.presenter.MinePresenter_Factory;
import cn.calterio.driver.ui.home.presenter.PlanListPresenter;
import cn.calterio.driver.ui.home.presenter.PlanListPresenter_Factory;
import cn.calterio.driver.ui.home.presenter.WaybillIndexPresenter;
import cn.calterio.driver.ui.home.presenter.WaybillIndexPresenter_Factory;
import cn.calterio.driver.ui.home.presenter.WaybillListPresenter;
import cn.calterio.driver.ui.home.presenter.WaybillListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in ScopedProvider, so the module's activity is fetched on the first get() and the same
   * object is returned afterwards.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Not cached: every get() asks the AppComponent again, so the DataManager's lifetime is whatever
   * the app component decides.
   */
  private Provider<DataManager> getDataManagerProvider;

  private Provider<WaybillListPresenter> waybillListPresenterProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private Provider<PlanListPresenter> planListPresenterProvider;

  private Provider<WaybillIndexPresenter> waybillIndexPresenterProvider;

  /**
   * The BaseFragment injectors set what BaseFragment declares, using the matching presenter
   * provider. The typed fragment injectors below only delegate to them, so injecting a fragment
   * sets nothing beyond BaseFragment's members.
   */
  private MembersInjector<BaseFragment<WaybillListPresenter>>
      waybillListBaseFragmentMembersInjector;

  private MembersInjector<WaybillListFragment> waybillListFragmentMembersInjector;

  private MembersInjector<BaseFragment<MinePresenter>> mineBaseFragmentMembersInjector;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<BaseFragment<PlanListPresenter>> planListBaseFragmentMembersInjector;

  private MembersInjector<PlanListFragment> planListFragmentMembersInjector;

  private MembersInjector<BaseFragment<WaybillIndexPresenter>>
      waybillIndexBaseFragmentMembersInjector;

  private MembersInjector<WaybillIndexFragment> waybillIndexFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or app component.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // The app component is copied out of the builder once, so later changes to the builder
          // do not reach this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            DataManager dataManager = appComponent.getDataManager();
            // A null from the app component fails here, at presenter creation, instead of
            // surfacing later inside a presenter.
            if (dataManager == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return dataManager;
          }
        };

    // The no-op members injector means presenters get no field injection; their only input is the
    // DataManager passed through the factory.
    this.waybillListPresenterProvider =
        WaybillListPresenter_Factory.create(
            MembersInjectors.<WaybillListPresenter>noOp(), getDataManagerProvider);

    this.waybillListBaseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<WaybillListPresenter>>noOp(), waybillListPresenterProvider);

    // Delegating reuses the BaseFragment injector for the subclass, so WaybillListFragment gets
    // its presenter through BaseFragment's members only.
    this.waybillListFragmentMembersInjector =
        MembersInjectors.delegatingTo(waybillListBaseFragmentMembersInjector);

    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(), getDataManagerProvider);

    this.mineBaseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<MinePresenter>>noOp(), minePresenterProvider);

    this.mineFragmentMembersInjector =
        MembersInjectors.delegatingTo(mineBaseFragmentMembersInjector);

    this.planListPresenterProvider =
        PlanListPresenter_Factory.create(
            MembersInjectors.<PlanListPresenter>noOp(), getDataManagerProvider);

    this.planListBaseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<PlanListPresenter>>noOp(), planListPresenterProvider);

    this.planListFragmentMembersInjector =
        MembersInjectors.delegatingTo(planListBaseFragmentMembersInjector);

    this.waybillIndexPresenterProvider =
        WaybillIndexPresenter_Factory.create(
            MembersInjectors.<WaybillIndexPresenter>noOp(), getDataManagerProvider);

    this.waybillIndexBaseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment<WaybillIndexPresenter>>noOp(),
            waybillIndexPresenterProvider);

    this.waybillIndexFragmentMembersInjector =
        MembersInjectors.delegatingTo(waybillIndexBaseFragmentMembersInjector);
  }

  @Override
  public Activity getActivity() {
    // The first call runs the module's activity provider, and later calls return the cached
    // result.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(Fragment fragment) {
    // A plain Fragment has nothing to inject. Because Java picks overloads by static type, a
    // WaybillListFragment passed through a variable typed Fragment lands here and receives no
    // presenter.
    MembersInjectors.<Fragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(WaybillListFragment waybillListFragment) {
    waybillListFragmentMembersInjector.injectMembers(waybillListFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(PlanListFragment listFragment) {
    planListFragmentMembersInjector.injectMembers(listFragment);
  }

  @Override
  public void inject(WaybillIndexFragment waybillIndexFragment) {
    waybillIndexFragmentMembersInjector.injectMembers(waybillIndexFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run before any wiring, so a builder missing a setter call fails with
     * IllegalStateException rather than with a NullPointerException inside initialize().
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Null is rejected at the setter, so build() only catches a setter that was never called;
     * calling it twice keeps the last module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
