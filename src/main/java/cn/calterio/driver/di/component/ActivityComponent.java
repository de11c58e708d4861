/*
 * Dagger component for activity-level injection. It depends on AppComponent, so the bindings that
 * component exposes through its provision methods can be used here. ActivityModule adds
 * activity-level bindings such as the Activity returned by getActivity. Each inject method fills
 * the @Inject members of one concrete activity class. Dagger resolves injection by the parameter's
 * declared type, so a new activity needs its own inject method here before it can be injected.
 */
package cn.calterio.driver.di.component;

import android.app.Activity;

import cn.calterio.driver.di.module.ActivityModule;
import cn.calterio.driver.di.scope.ActivityScope;
import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.activity.LoginActivity;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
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
import cn.calterio.driver.ui.waybill.activity.WaybillEditActivity;
import cn.calterio.driver.ui.web.activity.WebViewActivity;

import dagger.Component;

/**
 * Bindings scoped with ActivityScope are created once per built component instance, so each
 * activity that builds its own component gets its own copies.
 */
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = ActivityModule.class
)
public interface ActivityComponent {
    // 提供Activity的上下文
    Activity getActivity();

    void inject(MainActivity activity);

    void inject(LoginActivity activity);

    void inject(UserAuditActivity activity);

    //mine
    void inject(AboutUsActivity activity);

    void inject(AgreementActivity activity);

    void inject(BankCardEditActivity activity);

    void inject(BankListActivity activity);

    void inject(CreditLevelActivity activity);

    void inject(DriverDetailActivity activity);

    void inject(DriverEditActivity activity);

    void inject(DriverListActivity activity);

    void inject(FeedBackActivity activity);

    void inject(SettingActivity activity);

    void inject(TruckDetailActivity activity);

    void inject(TruckEditActivity activity);

    void inject(TruckListActivity activity);

    //waybill
    void inject(WaybillEditActivity activity);

    //web
    void inject(WebViewActivity activity);
}
