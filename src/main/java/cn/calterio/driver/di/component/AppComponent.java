/*
 * Application-wide Dagger root that combines AppModule, HttpModule and OtherModule. Its provision
 * methods are the only bindings that dependent components such as ActivityComponent can see.
 */
package cn.calterio.driver.di.component;

import cn.calterio.driver.app.App;
import cn.calterio.driver.di.cookie.CookiesManager;
import cn.calterio.driver.di.module.AppModule;
import cn.calterio.driver.di.module.HttpModule;
import cn.calterio.driver.di.module.OtherModule;
import cn.calterio.driver.http.RetrofitHelper;
import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.db.RealmHelper;
import cn.calterio.driver.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings are created once per instance of this component, so the app must build
 * one instance and keep it in order to share them.
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class, OtherModule.class})
public interface AppComponent {
    // 提供App的Context
    App getContext();

    // 提供http的帮助类
    RetrofitHelper retrofitHelper();

    // 提供数据库帮助类
    RealmHelper realmHelper();

    // 提供偏好设置帮助类
    ImplPreferencesHelper preferencesHelper();

    // 提供Cookies管理工具类
    CookiesManager getCookiesManager();

    // 提供数据中心
    DataManager getDataManager();
}
