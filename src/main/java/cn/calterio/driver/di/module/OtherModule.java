/*
 * Provides the application Context from App.getInstance(), and a callback for X5 core setup that
 * only logs whether the X5 view core was used.
 */
package cn.calterio.driver.di.module;

import android.content.Context;

import cn.calterio.driver.app.App;
import cn.calterio.driver.util.LogUtil;

import com.tencent.smtt.sdk.QbSdk;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class OtherModule {

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return App.getInstance();
    }

    /**
     * X5内核初始化回调
     */
    @Provides
    @Singleton
    QbSdk.PreInitCallback provideX5SdkCallback() {
        return new QbSdk.PreInitCallback() {
            // Nothing to do once the core finishes; only the view result below is logged.
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtil.i("x5 onViewInitFinished: " + isX5);
            }
        };
    }
}
