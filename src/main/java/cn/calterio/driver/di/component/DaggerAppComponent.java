/*
 * Wires the app graph by hand. initialize creates one provider per binding, chaining cookie store,
 * cookie manager, OkHttp builder, client, Retrofit and the StrategyApis service. It then adds
 * RetrofitHelper, the database and preference helpers, and finally DataManager. The accessor
 * methods call get() on these providers. Builder collects the modules and must receive an
 * AppModule; App.onCreate supplies all three.
 */
package cn.calterio.driver.di.component;

import cn.calterio.driver.app.App;
import cn.calterio.driver.di.cookie.CookiesManager;
import cn.calterio.driver.di.cookie.PersistentCookieStore;
import cn.calterio.driver.di.module.AppModule;
import cn.calterio.driver.di.module.AppModule_ProvideApplicationContextFactory;
import cn.calterio.driver.di.module.AppModule_ProvideDBHelperFactory;
import cn.calterio.driver.di.module.AppModule_ProvideDataManagerFactory;
import cn.calterio.driver.di.module.AppModule_ProvideHttpHelperFactory;
import cn.calterio.driver.di.module.AppModule_ProvidePreferencesHelperFactory;
import cn.calterio.driver.di.module.HttpModule;
import cn.calterio.driver.di.module.HttpModule_ProvideClientFactory;
import cn.calterio.driver.di.module.HttpModule_ProvideCookiesManagerFactory;
import cn.calterio.driver.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import cn.calterio.driver.di.module.HttpModule_ProvidePersistentCookieStoreFactory;
import cn.calterio.driver.di.module.HttpModule_ProvideSTRetrofitBuilderFactory;
import cn.calterio.driver.di.module.HttpModule_ProvideStrategyRetrofitFactory;
import cn.calterio.driver.di.module.HttpModule_ProvideStrategyServiceFactory;
import cn.calterio.driver.di.module.OtherModule;
import cn.calterio.driver.http.HttpHelper;
import cn.calterio.driver.http.RetrofitHelper;
import cn.calterio.driver.http.RetrofitHelper_Factory;
import cn.calterio.driver.http.api.StrategyApis;
import cn.calterio.driver.model.DataManager;
import cn.calterio.driver.model.db.DBHelper;
import cn.calterio.driver.model.db.RealmHelper;
import cn.calterio.driver.model.db.RealmHelper_Factory;
import cn.calterio.driver.prefs.ImplPreferencesHelper;
import cn.calterio.driver.prefs.ImplPreferencesHelper_Factory;
import cn.calterio.driver.prefs.PreferencesHelper;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * App-wide component. Every @Singleton binding is wrapped in ScopedProvider, so it is built once,
 * on first use; building the component creates nothing.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideSTRetrofitBuilderProvider;

  private Provider<PersistentCookieStore> providePersistentCookieStoreProvider;

  private Provider<CookiesManager> provideCookiesManagerProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  /**
   * The client is built from the shared OkHttp builder, so it carries the CookiesManager installed
   * there.
   */
  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideStrategyRetrofitProvider;

  private Provider<StrategyApis> provideStrategyServiceProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<DBHelper> provideDBHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before the factories that take it.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideSTRetrofitBuilderProvider =
        ScopedProvider.create(HttpModule_ProvideSTRetrofitBuilderFactory.create(builder.httpModule));

    this.providePersistentCookieStoreProvider =
        ScopedProvider.create(
            HttpModule_ProvidePersistentCookieStoreFactory.create(builder.httpModule));

    this.provideCookiesManagerProvider =
        ScopedProvider.create(
            HttpModule_ProvideCookiesManagerFactory.create(
                builder.httpModule, providePersistentCookieStoreProvider));

    this.provideOkHttpBuilderProvider =
        ScopedProvider.create(
            HttpModule_ProvideOkHttpBuilderFactory.create(
                builder.httpModule, provideCookiesManagerProvider));

    this.provideClientProvider =
        ScopedProvider.create(
            HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));

    this.provideStrategyRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideStrategyRetrofitFactory.create(
                builder.httpModule, provideSTRetrofitBuilderProvider, provideClientProvider));

    this.provideStrategyServiceProvider =
        ScopedProvider.create(
            HttpModule_ProvideStrategyServiceFactory.create(
                builder.httpModule, provideStrategyRetrofitProvider));

    // Left unscoped, so each get() asks RetrofitHelper_Factory again. retrofitHelper() may
    // therefore hand out a different object from the one the scoped HttpHelper binding kept for
    // DataManager.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideStrategyServiceProvider);

    this.provideHttpHelperProvider =
        ScopedProvider.create(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));

    // The database and preference helpers come from factories created inline rather than from
    // stored providers; only the scoped wrappers around the AppModule bindings cache them.
    this.provideDBHelperProvider =
        ScopedProvider.create(
            AppModule_ProvideDBHelperFactory.create(builder.appModule, RealmHelper_Factory.create()));

    this.providePreferencesHelperProvider =
        ScopedProvider.create(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, ImplPreferencesHelper_Factory.create()));

    // Assigned last because its factory takes three of the providers above. Moving it above
    // provideHttpHelperProvider would pass that field's current value, null.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule,
                provideHttpHelperProvider,
                provideDBHelperProvider,
                providePreferencesHelperProvider));
  }

  @Override
  public App getContext() {
    // Returns the App that AppModule was constructed with.
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return retrofitHelperProvider.get();
  }

  /**
   * Creates a new factory on every call instead of going through a stored provider, so this does
   * not share the ScopedProvider behind the DBHelper binding.
   */
  @Override
  public RealmHelper realmHelper() {
    return RealmHelper_Factory.create().get();
  }

  /**
   * Same pattern as realmHelper(): a fresh factory per call, separate from the scoped
   * PreferencesHelper binding.
   */
  @Override
  public ImplPreferencesHelper preferencesHelper() {
    return ImplPreferencesHelper_Factory.create().get();
  }

  /**
   * Shares the scoped cookie manager that the OkHttp builder installs, so the cookies seen through
   * it match those sent on requests.
   */
  @Override
  public CookiesManager getCookiesManager() {
    return provideCookiesManagerProvider.get();
  }

  /**
   * The first call builds DataManager through its scoped provider; later calls return that same
   * object.
   */
  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  /**
   * appModule is required; httpModule and otherModule default to new instances.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private OtherModule otherModule;

    private Builder() {}

    /**
     * Example: builder().appModule(m).build() leaves httpModule null, so a new HttpModule is
     * created here. Omitting appModule throws IllegalStateException instead.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (otherModule == null) {
        this.otherModule = new OtherModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException, so a missing module is reported at
     * the call that passed it, not at build().
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }

    public Builder otherModule(OtherModule otherModule) {
      if (otherModule == null) {
        throw new NullPointerException("otherModule");
      }
      this.otherModule = otherModule;
      return this;
    }
  }
}
