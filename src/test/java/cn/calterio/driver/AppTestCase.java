package cn.calterio.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.CheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import backend.BackendServer;
import cn.calterio.driver.ui.login.activity.LoginActivity;
import cn.calterio.driver.util.PreferenceUtils;

/**
 * Runs the app under Robolectric against the backend stand-in on a loopback port: the app's
 * base-URL setting points at it before App starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty("driver.api.url", "http://127.0.0.1:" + backend.port() + "/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Each test is a new start of the app, as in a new process: ButterKnife's static click debounce
     * (re-enabled by a post that an earlier test's looper may have dropped) starts open, and
     * FileProvider forgets the roots it cached for an earlier test's folders.
     */
    @Before
    public void resetProcessState() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Idles the main looper until the condition holds, while the app's requests run. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached in time");
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started, created and resumed. */
    protected static <A extends Activity> A next(Class<A> type) {
        Intent intent = nextStartedIntent();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStartedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login screen as a user does; returns the finished login screen. */
    protected static LoginActivity logIn(String phone) {
        PreferenceUtils.put("Privacy_Policy_Dialog", "Privacy_Policy_Dialog", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etMobileNumber)).setText(phone);
        login.findViewById(R.id.tvGetVCode).performClick();
        waitFor(() -> backend.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.etVCode)).setText(backend.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.cbxAgreement)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        return login;
    }
}
