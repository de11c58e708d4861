/*
 * Builds the per-activity dependency graph with Dagger and injects eighteen activity types. The
 * Builder collects an ActivityModule and an AppComponent, and build() checks both and passes
 * itself to the constructor, which wires every provider and injector once, first in initialize and
 * then in initialize2. Each screen follows one chain: its inject method hands the activity to a
 * delegating injector, which runs a BaseActivity injector, which pulls a presenter from that
 * screen's presenter provider, which reads the shared DataManager provider backed by AppComponent.
 * The Activity provider is the only one wrapped in ScopedProvider, so getActivity returns one
 * cached object per component.
 */
package cn.calterio.driver.di.component;

import android.app.Activity;

import cn.calterio.driver.di.module.ActivityModule;
import cn.calterio.driver.di.module.ActivityModule_ProvideActivityFactory;
import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.ui.base.BaseActivity;
import cn.calterio.driver.ui.base.BaseActivity_MembersInjector;
import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.home.presenter.MainPresenter;
import cn.calterio.driver.ui.home.presenter.MainPresenter_Factory;
import cn.calterio.driver.ui.login.activity.LoginActivity;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.ui.login.presenter.LoginPresenter;
import cn.calterio.driver.ui.login.presenter.LoginPresenter_Factory;
import cn.calterio.driver.ui.login.presenter.UserAuditPresenter;
import cn.calterio.driver.ui.login.presenter.UserAuditPresenter_Factory;
import cn.calterio.driver.ui.mine.activity.AboutUsActivity;
import cn.calterio.driver.ui.mine.activity.AgreementActivity;
import cn.calterio.driver.ui.mine.activity.BankCardEditActivity;
import cn.calterio.driver.ui.mine.activity.BankListActivity;
import cn.calterio.driver.ui.mine.activity.CreditLevelActivity;
import cn.calterio.driver.ui.mine.activity.DriverDetailActivity;
import cn.calterio.driver.ui.mine.activity.DriverEditActivity;
import cn.calterio.driver.ui.mine.activity.DriverListActivity;
import cn.calterio.driver.ui.mine.activity.FeedBackActivity;
import cn.calterio.driver.ui.mine.activity.SettingActivity;
import cn.calterio.driver.ui.mine.activity.TruckDetailActivity;
import cn.calterio.driver.ui.mine.activity.TruckEditActivity;
import cn.calterio.driver.ui.mine.activity.TruckListActivity;
import cn.calterio.driver.ui.mine.presenter.AboutUsPresenter;
import cn.calterio.driver.ui.mine.presenter.AboutUsPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.AgreementPresenter;
import cn.calterio.driver.ui.mine.presenter.AgreementPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.BankCardPresenter;
import cn.calterio.driver.ui.mine.presenter.BankCardPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.BankListPresenter;
import cn.calterio.driver.ui.mine.presenter.BankListPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.CreditLevelPresenter;
import cn.calterio.driver.ui.mine.presenter.CreditLevelPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.DriverDetailPresenter;
import cn.calterio.driver.ui.mine.presenter.DriverDetailPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.DriverEditPresenter;
import cn.calterio.driver.ui.mine.presenter.DriverEditPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.DriverListPresenter;
import cn.calterio.driver.ui.mine.presenter.DriverListPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.FeedBackPresenter;
import cn.calterio.driver.ui.mine.presenter.FeedBackPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.SettingPresenter;
import cn.calterio.driver.ui.mine.presenter.SettingPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.TruckDetailPresenter;
import cn.calterio.driver.ui.mine.presenter.TruckDetailPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.TruckEditPresenter;
import cn.calterio.driver.ui.mine.presenter.TruckEditPresenter_Factory;
import cn.calterio.driver.ui.mine.presenter.TruckListPresenter;
import cn.calterio.driver.ui.mine.presenter.TruckListPresenter_Factory;
import cn.calterio.driver.ui.waybill.activity.WaybillEditActivity;
import cn.calterio.driver.ui.waybill.presenter.WaybillEditPresenter;
import cn.calterio.driver.ui.waybill.presenter.WaybillEditPresenter_Factory;
import cn.calterio.driver.ui.web.activity.WebViewActivity;
import cn.calterio.driver.ui.web.presenter.WebviewPresenter;
import cn.calterio.driver.ui.web.presenter.WebviewPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds one presenter provider, one BaseActivity injector and one delegating injector per screen,
 * plus two shared providers. Every field is assigned only while the constructor runs and is only
 * read afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Scoped: the first Activity that the module's factory yields is kept and returned by every
   * later get() on this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared input of every presenter provider below. Its get() goes back to AppComponent each time
   * and adds no caching of its own.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Passed to BaseActivity_MembersInjector.create, so it has to be assigned before
   * baseActivityMainMembersInjector is built.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Injects the members declared on BaseActivity with the presenter type fixed to MainPresenter.
   * Every other screen has its own injector of this kind, parameterized by its own presenter.
   */
  private MembersInjector<BaseActivity<MainPresenter>> baseActivityMainMembersInjector;

  /**
   * Only delegates to the BaseActivity injector, so a MainActivity receives nothing beyond what
   * BaseActivity declares.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<WebviewPresenter> webviewPresenterProvider;

  private MembersInjector<BaseActivity<WebviewPresenter>> baseActivityWebviewMembersInjector;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityLoginMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<CreditLevelPresenter> creditLevelPresenterProvider;

  private MembersInjector<BaseActivity<CreditLevelPresenter>> baseActivityCreditLevelMembersInjector;

  private MembersInjector<CreditLevelActivity> creditLevelActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<BaseActivity<SettingPresenter>> baseActivitySettingMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<BaseActivity<FeedBackPresenter>> baseActivityFeedBackMembersInjector;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private Provider<AboutUsPresenter> aboutUsPresenterProvider;

  private MembersInjector<BaseActivity<AboutUsPresenter>> baseActivityAboutUsMembersInjector;

  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  private Provider<DriverListPresenter> driverListPresenterProvider;

  private MembersInjector<BaseActivity<DriverListPresenter>> baseActivityDriverListMembersInjector;

  private MembersInjector<DriverListActivity> driverListActivityMembersInjector;

  private Provider<DriverEditPresenter> driverEditPresenterProvider;

  private MembersInjector<BaseActivity<DriverEditPresenter>> baseActivityDriverEditMembersInjector;

  private MembersInjector<DriverEditActivity> driverEditActivityMembersInjector;

  private Provider<DriverDetailPresenter> driverDetailPresenterProvider;

  private MembersInjector<BaseActivity<DriverDetailPresenter>> baseActivityDriverDetailMembersInjector;

  private MembersInjector<DriverDetailActivity> driverDetailActivityMembersInjector;

  private Provider<TruckListPresenter> truckListPresenterProvider;

  private MembersInjector<BaseActivity<TruckListPresenter>> baseActivityTruckListMembersInjector;

  private MembersInjector<TruckListActivity> truckListActivityMembersInjector;

  private Provider<TruckEditPresenter> truckEditPresenterProvider;

  private MembersInjector<BaseActivity<TruckEditPresenter>> baseActivityTruckEditMembersInjector;

  private MembersInjector<TruckEditActivity> truckEditActivityMembersInjector;

  private Provider<TruckDetailPresenter> truckDetailPresenterProvider;

  private MembersInjector<BaseActivity<TruckDetailPresenter>> baseActivityTruckDetailMembersInjector;

  private MembersInjector<TruckDetailActivity> truckDetailActivityMembersInjector;

  private Provider<UserAuditPresenter> userAuditPresenterProvider;

  private MembersInjector<BaseActivity<UserAuditPresenter>> baseActivityUserAuditMembersInjector;

  private MembersInjector<UserAuditActivity> userAuditActivityMembersInjector;

  private Provider<WaybillEditPresenter> waybillEditPresenterProvider;

  private MembersInjector<BaseActivity<WaybillEditPresenter>> baseActivityWaybillEditMembersInjector;

  private MembersInjector<WaybillEditActivity> waybillEditActivityMembersInjector;

  private Provider<AgreementPresenter> agreementPresenterProvider;

  private MembersInjector<BaseActivity<AgreementPresenter>> baseActivityAgreementMembersInjector;

  private MembersInjector<AgreementActivity> agreementActivityMembersInjector;

  private Provider<BankListPresenter> bankListPresenterProvider;

  private MembersInjector<BaseActivity<BankListPresenter>> baseActivityBankListMembersInjector;

  private MembersInjector<BankListActivity> bankListActivityMembersInjector;

  private Provider<BankCardPresenter> bankCardPresenterProvider;

  private MembersInjector<BaseActivity<BankCardPresenter>> baseActivityBankCardMembersInjector;

  /**
   * Last of the per-screen triples, and the only one that initialize2 sets up instead of
   * initialize.
   */
  private MembersInjector<BankCardEditActivity> bankCardEditActivityMembersInjector;

  /**
   * The two initialize steps must run in this order. initialize2 reads getDataManagerProvider,
   * which only initialize assigns.
   */
  private DaggerActivityComponent(Builder builder) {
    // Both steps run inside the constructor, so no inject or getActivity call can reach a field
    // that is still null.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private. A fresh Builder starts
   * with both inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires seventeen of the eighteen screen chains. Within each chain the order is presenter
   * provider, then BaseActivity injector, then delegating injector, because each create or
   * delegatingTo call receives the field's current value. Moving a line above the one it depends
   * on would pass null into the next factory.
   */
  private void initialize(final Builder builder) {

    // builder.activityModule is read once here, so changing the builder afterwards does not reach
    // this component.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Adapts AppComponent.getDataManager into a Provider, so that the presenter factories can take
    // the DataManager like any other dependency.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Copied when the component is built, so the provider no longer reads the Builder.
          // Reusing the Builder with another AppComponent leaves this component unchanged.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Called on each get(), with no caching here. Whether repeated calls return a single
            // DataManager is decided by AppComponent.
            DataManager provided = appComponent.getDataManager();
            // A null from AppComponent fails here with a NullPointerException at the point of use,
            // instead of reaching a presenter as a null DataManager.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The noOp injector adds no field injection for the presenter, so getDataManagerProvider is
    // the only input this graph gives it.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    // The noOp argument contributes no injection of its own. Everything BaseActivity receives for
    // this screen comes through mainPresenterProvider.
    this.baseActivityMainMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            mainPresenterProvider);

    // Trace for inject(MainActivity): this injector forwards to baseActivityMainMembersInjector,
    // which asks mainPresenterProvider, which asks getDataManagerProvider, which calls
    // appComponent.getDataManager().
    this.mainActivityMembersInjector =
        MembersInjectors.<MainActivity>delegatingTo(baseActivityMainMembersInjector);

    // Same three-step chain as MainActivity. The blocks below repeat it for each screen with only
    // the presenter and activity types changed.
    this.webviewPresenterProvider =
        WebviewPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityWebviewMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            webviewPresenterProvider);

    this.webViewActivityMembersInjector =
        MembersInjectors.<WebViewActivity>delegatingTo(baseActivityWebviewMembersInjector);

    // The login chain uses the same DataManager provider instance as every other screen, so all
    // presenters in this component read through one AppComponent.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityLoginMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            loginPresenterProvider);

    this.loginActivityMembersInjector =
        MembersInjectors.<LoginActivity>delegatingTo(baseActivityLoginMembersInjector);

    this.creditLevelPresenterProvider =
        CreditLevelPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityCreditLevelMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            creditLevelPresenterProvider);

    this.creditLevelActivityMembersInjector =
        MembersInjectors.<CreditLevelActivity>delegatingTo(baseActivityCreditLevelMembersInjector);

    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivitySettingMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            settingPresenterProvider);

    this.settingActivityMembersInjector =
        MembersInjectors.<SettingActivity>delegatingTo(baseActivitySettingMembersInjector);

    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityFeedBackMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            feedBackPresenterProvider);

    this.feedBackActivityMembersInjector =
        MembersInjectors.<FeedBackActivity>delegatingTo(baseActivityFeedBackMembersInjector);

    this.aboutUsPresenterProvider =
        AboutUsPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityAboutUsMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            aboutUsPresenterProvider);

    this.aboutUsActivityMembersInjector =
        MembersInjectors.<AboutUsActivity>delegatingTo(baseActivityAboutUsMembersInjector);

    // The driver list, edit and detail screens each get their own presenter type and provider, so
    // they never share a presenter through this component.
    this.driverListPresenterProvider =
        DriverListPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityDriverListMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            driverListPresenterProvider);

    this.driverListActivityMembersInjector =
        MembersInjectors.<DriverListActivity>delegatingTo(baseActivityDriverListMembersInjector);

    this.driverEditPresenterProvider =
        DriverEditPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityDriverEditMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            driverEditPresenterProvider);

    this.driverEditActivityMembersInjector =
        MembersInjectors.<DriverEditActivity>delegatingTo(baseActivityDriverEditMembersInjector);

    this.driverDetailPresenterProvider =
        DriverDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityDriverDetailMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            driverDetailPresenterProvider);

    this.driverDetailActivityMembersInjector =
        MembersInjectors.<DriverDetailActivity>delegatingTo(
            baseActivityDriverDetailMembersInjector);

    // The truck screens are wired the same way as the driver screens, with one separate presenter
    // type per screen.
    this.truckListPresenterProvider =
        TruckListPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityTruckListMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            truckListPresenterProvider);

    this.truckListActivityMembersInjector =
        MembersInjectors.<TruckListActivity>delegatingTo(baseActivityTruckListMembersInjector);

    this.truckEditPresenterProvider =
        TruckEditPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityTruckEditMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            truckEditPresenterProvider);

    this.truckEditActivityMembersInjector =
        MembersInjectors.<TruckEditActivity>delegatingTo(baseActivityTruckEditMembersInjector);

    this.truckDetailPresenterProvider =
        TruckDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityTruckDetailMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            truckDetailPresenterProvider);

    this.truckDetailActivityMembersInjector =
        MembersInjectors.<TruckDetailActivity>delegatingTo(baseActivityTruckDetailMembersInjector);

    this.userAuditPresenterProvider =
        UserAuditPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityUserAuditMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            userAuditPresenterProvider);

    this.userAuditActivityMembersInjector =
        MembersInjectors.<UserAuditActivity>delegatingTo(baseActivityUserAuditMembersInjector);

    this.waybillEditPresenterProvider =
        WaybillEditPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityWaybillEditMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            waybillEditPresenterProvider);

    this.waybillEditActivityMembersInjector =
        MembersInjectors.<WaybillEditActivity>delegatingTo(baseActivityWaybillEditMembersInjector);

    this.agreementPresenterProvider =
        AgreementPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityAgreementMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            agreementPresenterProvider);

    this.agreementActivityMembersInjector =
        MembersInjectors.<AgreementActivity>delegatingTo(baseActivityAgreementMembersInjector);

    this.bankListPresenterProvider =
        BankListPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityBankListMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            bankListPresenterProvider);

    // BankList's chain ends initialize. The BankCard chain that follows in initialize2 still
    // relies on getDataManagerProvider having been assigned above.
    this.bankListActivityMembersInjector =
        MembersInjectors.<BankListActivity>delegatingTo(baseActivityBankListMembersInjector);
  }

  /**
   * Runs after initialize and reads getDataManagerProvider, so it cannot be called first. It holds
   * only the BankCardEditActivity chain.
   */
  private void initialize2(final Builder builder) {

    // Receives the same DataManager provider instance as the seventeen chains in initialize.
    this.bankCardPresenterProvider =
        BankCardPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider);

    this.baseActivityBankCardMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            bankCardPresenterProvider);

    // Completes the wiring. After this line every provider and injector field of the component is
    // non-null.
    this.bankCardEditActivityMembersInjector =
        MembersInjectors.<BankCardEditActivity>delegatingTo(baseActivityBankCardMembersInjector);
  }

  @Override
  public Activity getActivity() {
    // The first call goes through the module's factory, and later calls return that same Activity,
    // because the provider is scoped.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Runs the whole MainActivity chain against the given activity. Nothing here records an
    // earlier injection, so a second call runs the chain again.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(CreditLevelActivity creditLevelActivity) {
    creditLevelActivityMembersInjector.injectMembers(creditLevelActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(FeedBackActivity feedBackActivity) {
    feedBackActivityMembersInjector.injectMembers(feedBackActivity);
  }

  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    aboutUsActivityMembersInjector.injectMembers(aboutUsActivity);
  }

  @Override
  public void inject(DriverListActivity driverListActivity) {
    // Forwards to the driver-list delegating injector. Like every overload here, the compiler
    // picks it from the argument's static type.
    driverListActivityMembersInjector.injectMembers(driverListActivity);
  }

  @Override
  public void inject(DriverEditActivity driverEditActivity) {
    driverEditActivityMembersInjector.injectMembers(driverEditActivity);
  }

  @Override
  public void inject(DriverDetailActivity driverDetailActivity) {
    driverDetailActivityMembersInjector.injectMembers(driverDetailActivity);
  }

  @Override
  public void inject(TruckListActivity truckListActivity) {
    truckListActivityMembersInjector.injectMembers(truckListActivity);
  }

  @Override
  public void inject(TruckEditActivity truckEditActivity) {
    truckEditActivityMembersInjector.injectMembers(truckEditActivity);
  }

  @Override
  public void inject(TruckDetailActivity truckDetailActivity) {
    truckDetailActivityMembersInjector.injectMembers(truckDetailActivity);
  }

  @Override
  public void inject(UserAuditActivity userAuditActivity) {
    // Forwards the audit screen to its own chain, which supplies a UserAuditPresenter through
    // BaseActivity's injected members.
    userAuditActivityMembersInjector.injectMembers(userAuditActivity);
  }

  @Override
  public void inject(WaybillEditActivity waybillEditActivity) {
    waybillEditActivityMembersInjector.injectMembers(waybillEditActivity);
  }

  @Override
  public void inject(AgreementActivity agreementActivity) {
    agreementActivityMembersInjector.injectMembers(agreementActivity);
  }

  @Override
  public void inject(BankListActivity bankListActivity) {
    bankListActivityMembersInjector.injectMembers(bankListActivity);
  }

  @Override
  public void inject(BankCardEditActivity bankCardEditActivity) {
    // Same forwarding as the other overloads. There is no inject(Activity) overload, so an
    // activity held as a plain Activity has to be cast to its concrete type before it can be
    // passed in.
    bankCardEditActivityMembersInjector.injectMembers(bankCardEditActivity);
  }

  /**
   * Collects the two inputs the graph needs. Both must be set, in either order, before build().
   */
  public static final class Builder {
    /**
     * Stays null until activityModule(...) is called, and build() rejects that case.
     */
    private ActivityModule activityModule;

    /**
     * Supplies the DataManager for every presenter, through the anonymous Factory built in
     * initialize.
     */
    private AppComponent appComponent;

    /**
     * Private, so that callers go through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the ActivityComponent interface. Each call builds a separate component with its own
     * scoped Activity provider, so two builds never share a cached Activity.
     */
    public ActivityComponent build() {
      // A missing input is reported here with an IllegalStateException, before any provider is
      // wired.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Passes the builder itself. The constructor reads both fields through initialize.
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build() only finds the field unset if
     * this setter was never called. Calling it again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      // Returning the builder allows chaining, for example
      // builder().activityModule(m).appComponent(c).build().
      return this;
    }

    /**
     * Follows the same null rule as activityModule. The AppComponent set last before build() is
     * the one whose getDataManager feeds every presenter.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
