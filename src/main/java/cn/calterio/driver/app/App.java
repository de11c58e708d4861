/*
 * Holds process-wide state. onCreate publishes the instance and builds the DI component from three
 * modules. Screens register in the activity list so that exitApp can finish each one still open.
 * The same OtherModule object is handed to the component and used by registerAppService.
 */
package cn.calterio.driver.app;

import android.app.Activity;
import android.app.Application;

import cn.calterio.driver.di.component.AppComponent;
import cn.calterio.driver.di.component.DaggerAppComponent;
import cn.calterio.driver.di.module.AppModule;
import cn.calterio.driver.di.module.HttpModule;
import cn.calterio.driver.di.module.OtherModule;
import cn.calterio.driver.di.module.OtherModule_ProvideX5SdkCallbackFactory;

import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;

    /**
     * Open activities; BaseActivity adds itself in onCreate and removes itself in onDestroy.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final OtherModule otherModule = new OtherModule();

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, because HttpModule and OtherModule read
        // App.getInstance() when their providers run.
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .otherModule(otherModule)
                .build();
    }

    /**
     * 同意隐私政策后再初始化第三方服务
     */
    public void registerAppService() {
        // The callback comes from the same OtherModule instance that was passed to the component
        // builder.
        QbSdk.initX5Environment(this, OtherModule_ProvideX5SdkCallbackFactory.create(otherModule).get());
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void exitApp() {
        // Iterates a copy, because finishing can lead back to removeActivity, which would change
        // the list during a loop over it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
