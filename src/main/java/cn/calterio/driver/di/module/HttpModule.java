/*
 * Builds the network stack as singletons. A persistent cookie store feeds CookiesManager, which is
 * installed on an OkHttp builder; the builder becomes a client with fixed timeouts. A @StrategyUrl
 * Retrofit over that client then creates the StrategyApis service. The two Retrofit builders are
 * separate bindings, and only the qualified one takes part in that chain.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.app.App;
import cn.calterio.driver.di.cookie.CookiesManager;
import cn.calterio.driver.di.cookie.PersistentCookieStore;
import cn.calterio.driver.di.qualifier.StrategyUrl;
import cn.calterio.driver.http.UrlConverterFactory;
import cn.calterio.driver.http.api.StrategyApis;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class HttpModule {

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    @StrategyUrl
    Retrofit.Builder provideSTRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    PersistentCookieStore providePersistentCookieStore() {
        // Reads App.getInstance(), so this must not run before App.onCreate has set the instance.
        return new PersistentCookieStore(App.getInstance());
    }

    @Singleton
    @Provides
    CookiesManager provideCookiesManager(PersistentCookieStore cookieStore) {
        return new CookiesManager(cookieStore);
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder(CookiesManager cookiesManager) {
        return new OkHttpClient.Builder().cookieJar(cookiesManager);
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // Connect timeout 15 s, read and write 20 s each; retryOnConnectionFailure lets OkHttp
        // retry silently after some connection failures.
        return builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * The base URL can be pointed elsewhere with the system property driver.api.url.
     */
    @Singleton
    @Provides
    @StrategyUrl
    Retrofit provideStrategyRetrofit(@StrategyUrl Retrofit.Builder builder, OkHttpClient client) {
        // Responses are decoded by UrlConverterFactory and calls are adapted to RxJava 2 types.
        return builder.baseUrl(System.getProperty("driver.api.url", StrategyApis.HOST))
                .client(client)
                .addConverterFactory(UrlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    StrategyApis provideStrategyService(@StrategyUrl Retrofit retrofit) {
        return retrofit.create(StrategyApis.class);
    }
}
