/*
 * Binds the app-wide singletons. These are the App itself, the HTTP, database and preference
 * interfaces mapped onto their concrete helpers, and a DataManager built from those three
 * interfaces.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.app.App;
import cn.calterio.driver.http.HttpHelper;
import cn.calterio.driver.http.RetrofitHelper;
import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.db.DBHelper;
import cn.calterio.driver.model.db.RealmHelper;
import cn.calterio.driver.prefs.ImplPreferencesHelper;
import cn.calterio.driver.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    /**
     * Each interface binding returns the injected implementation unchanged; swapping an
     * implementation means changing only the parameter type here.
     */
    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    DBHelper provideDBHelper(RealmHelper realmHelper) {
        return realmHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    /**
     * Takes interface types, so DataManager is built from whatever the three bindings above map
     * to.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        return new DataManager(httpHelper, dbHelper, preferencesHelper);
    }
}
