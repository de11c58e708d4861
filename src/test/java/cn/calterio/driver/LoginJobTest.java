/*
 * Covers the login screen. A new number logs in, lands on the audit screen and has its phone and
 * audit status stored. The code button checks for a phone number, then requests a code and starts
 * a countdown. The login button names the first missing input before calling the server. A saved
 * token makes a later launch skip to the main screen. openLogin sets the privacy-dialog preference
 * before building the screen, as logIn does.
 */
package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.activity.LoginActivity;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.util.PreferenceUtils;

public class LoginJobTest extends AppTestCase {

    @Test
    public void newDriverLogsInAndIsSentToTheAudit() {
        logIn("13900000001");
        UserAuditActivity audit = next(UserAuditActivity.class);
        assertEquals(false, audit.isFinishing());
        // The audit screen is the only screen started after login.
        assertEquals(null, nextStartedIntent());
        assertEquals("13900000001", PreferenceUtils.getString("file_user_info", "user_info_phone_number"));
        // The backend gives a new driver audit status 1; the -9 default makes a missing key fail
        // the check.
        assertEquals(1, PreferenceUtils.getInt("file_user_info", "user_info_audit_status", -9));
    }

    @Test
    public void verificationCodeStartsTheCountdown() {
        LoginActivity login = openLogin();
        TextView getCode = login.findViewById(R.id.tvGetVCode);
        getCode.performClick();
        // With no phone number, the click only shows a toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.etMobileNumber)).setText("13900000002");
        // One idle pass lets ButterKnife's click debounce reopen; without it the second click
        // would be dropped.
        waitFor(() -> true); // lets the click debounce pass
        getCode.performClick();
        waitForToast("获取验证码成功");
        assertTrue(backend.lastCode("13900000002") != null);
        // Waits for the countdown text to show 59 seconds left, then checks the button is disabled
        // during the countdown.
        waitFor(() -> "(59s)重新获取".equals(getCode.getText().toString()));
        assertFalse(getCode.isEnabled());
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersMessage() {
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.etMobileNumber);
        EditText code = login.findViewById(R.id.etVCode);
        CheckBox agreement = login.findViewById(R.id.cbxAgreement);

        assertEquals("请输入手机号", clickLogin(login));
        phone.setText("13900000003");
        // Checks run in a fixed order, phone, then code, then agreement, and each message names
        // the first one that fails.
        assertEquals("请输入验证码", clickLogin(login));
        code.setText("000000");
        assertEquals("请阅读并同意服务协议", clickLogin(login));
        agreement.setChecked(true);
        clickLogin(login);
        // All local checks pass, so the request goes out; the backend rejects 000000 and its
        // message appears as a toast.
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        // A rejected login neither finishes the screen nor starts another.
        assertEquals(null, nextStartedIntent());
    }

    @Test
    public void aLaterLaunchSkipsTheFormWithTheSavedToken() {
        logIn("13900000004");
        next(UserAuditActivity.class);
        // The earlier login saved a token, so this launch finishes itself and starts the main
        // screen instead of showing the form.
        LoginActivity login = openLogin();
        next(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    private static LoginActivity openLogin() {
        PreferenceUtils.put("Privacy_Policy_Dialog", "Privacy_Policy_Dialog", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static String clickLogin(LoginActivity login) {
        // Clearing toasts makes a click with no toast return null, not an older message.
        ShadowToast.reset();
        // Idles first so the debounce from the previous click does not swallow this one.
        waitFor(() -> true);
        login.findViewById(R.id.btnLogin).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
