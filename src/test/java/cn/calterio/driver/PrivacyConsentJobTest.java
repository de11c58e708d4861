/*
 * Drives the privacy consent dialog on the log-in screen under Robolectric. One test taps both
 * links, confirms, and checks the stored flag. The other cancels while a link page is open and
 * checks that both screens finish. Both tests find the dialog by its fragment tag through
 * dialogOf. Each ends by launching the log-in screen again, to check whether the stored flag
 * brings the dialog back.
 */
package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import cn.calterio.driver.ui.login.activity.LoginActivity;
import cn.calterio.driver.ui.web.activity.WebViewActivity;
import cn.calterio.driver.util.PreferenceUtils;

public class PrivacyConsentJobTest extends AppTestCase {

    @Test
    public void consentIsAskedUntilConfirmedAndItsLinksOpenThePages() {
        LoginActivity login = launch();
        DialogFragment dialog = dialogOf(login);
        dialog.getDialog().findViewById(R.id.tv_privacy_service).performClick();
        // assertPage reads the next started intent, so each link click has to be checked before
        // the next click, or the intents would be compared out of order.
        assertPage("服务协议", "https://portal.example/agreement.html");
        dialog.getDialog().findViewById(R.id.tv_privacy_policy).performClick();
        assertPage("隐私条款", "https://portal.example/privacy.html");
        // Tapping the links opens pages but leaves the dialog up.
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.btn_privacy_confirm).performClick();
        // Dismissal is polled rather than checked at once, until dialogOf finds no fragment under
        // the tag.
        waitFor(() -> dialogOf(login) == null);
        assertTrue(PreferenceUtils.getBoolean("Privacy_Policy_Dialog", "Privacy_Policy_Dialog"));
        // registerAppService starts the X5 SDK, whose callback logs the view init
        waitFor(() -> ShadowLog.getLogsForTag("driver").stream()
                .anyMatch(l -> l.type == Log.INFO && l.msg.startsWith("x5 onViewInitFinished")));
        // Confirming keeps the log-in screen alive, unlike cancelling in the second test.
        assertFalse(login.isFinishing());

        // With the flag now stored, a fresh launch has no dialog fragment at all.
        assertNull(dialogOf(launch()));
    }

    @Test
    public void cancellingConsentClosesEveryScreen() {
        LoginActivity login = launch();
        DialogFragment dialog = dialogOf(login);
        dialog.getDialog().findViewById(R.id.tv_privacy_service).performClick();
        WebViewActivity page = next(WebViewActivity.class);

        // Cancel is tapped while the link page is still open, to show that the page finishes along
        // with the log-in screen.
        dialog.getDialog().findViewById(R.id.btn_privacy_cancel).performClick();
        assertTrue(login.isFinishing());
        assertTrue(page.isFinishing());
        assertFalse(PreferenceUtils.getBoolean("Privacy_Policy_Dialog", "Privacy_Policy_Dialog"));
        // No flag was stored, so a new launch shows the dialog again.
        assertTrue(dialogOf(launch()).getDialog().isShowing());
    }

    private static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static DialogFragment dialogOf(LoginActivity login) {
        // Gives null when no fragment has this tag, which is how the first test sees the dialog
        // closed.
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
    }

    /**
     * Checks that the next started intent targets WebViewActivity and carries the given title and
     * URL extras. If no activity was started, the intent is null and getComponent throws.
     */
    private static void assertPage(String title, String url) {
        Intent intent = nextStartedIntent();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("intent_title"));
        assertEquals(url, intent.getStringExtra("intent_url"));
    }
}
