/*
 * Logs in, skips the audit, and goes through the main screen's mine tab into Settings. It then
 * checks what each settings row opens: the version toast, the privacy page, feedback sending, the
 * about text and the service page. openSetting builds that path for each test, each with its own
 * phone number. The agreement test instead starts AgreementActivity from a bare host activity.
 * Results are read from toasts, started intents, the shadow WebView's last load and what the
 * backend recorded. webView takes the page's WebView out of the ll_webview container.
 */
package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.calterio.driver.ui.home.activity.MainActivity;
import cn.calterio.driver.ui.login.activity.UserAuditActivity;
import cn.calterio.driver.ui.mine.activity.AboutUsActivity;
import cn.calterio.driver.ui.mine.activity.AgreementActivity;
import cn.calterio.driver.ui.mine.activity.FeedBackActivity;
import cn.calterio.driver.ui.mine.activity.SettingActivity;
import cn.calterio.driver.ui.web.activity.WebViewActivity;

/** Settings and the screens it opens, the agreement screen and the web page. */
public class SettingJobsTest extends AppTestCase {

    @Test
    public void settingsShowTheVersionAndTheUpdateMessage() {
        SettingActivity setting = openSetting("13900000131");
        assertEquals("更多设置", text(setting.findViewById(R.id.tv_title)));
        assertEquals("当前版本 V1.0.0", text(setting.findViewById(R.id.tvVersionName)));
        // When the version is current, only a toast appears and no screen starts, which the null
        // from nextStartedIntent confirms.
        click(setting.findViewById(R.id.rlUpdateVersion));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedIntent());
        click(setting.findViewById(R.id.rlPrivacyPolicy));
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("隐私条款", text(page.findViewById(R.id.tv_title)));
        // The URL is read from the shadow WebView, so this checks what the page was told to load,
        // not only the intent extras.
        assertEquals("https://portal.example/privacy.html", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsSentWithTheDeviceAndCloses() {
        SettingActivity setting = openSetting("13900000132");
        click(setting.findViewById(R.id.rlFeedBack));
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // Submitting with empty content must show a toast and send nothing to the backend.
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastFeedback());

        ((EditText) feedback.findViewById(R.id.etFeedBackContent)).setText("装货地址不准确");
        click(feedback.findViewById(R.id.btnSubmit));
        // Sending is asynchronous, so the test waits for the success toast before it checks that
        // the screen finishes.
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
        JsonObject sent = backend.lastFeedback();
        assertEquals("装货地址不准确", sent.get("feedbackContent").getAsString());
        // The expected device fields are the same Build values the app reads when it sends them.
        assertEquals(Build.BRAND, sent.get("phoneModel").getAsString());
        assertEquals(Build.VERSION.RELEASE, sent.get("sysVersion").getAsString());
        assertEquals("1.0.0", sent.get("appVersion").getAsString());
        assertEquals("13900000132", sent.get("phone").getAsString());
    }

    @Test
    public void aboutUsShowsTheUnescapedHtmlText() {
        SettingActivity setting = openSetting("13900000133");
        click(setting.findViewById(R.id.rlAbout));
        AboutUsActivity about = next(AboutUsActivity.class);
        assertEquals("关于我们", text(about.findViewById(R.id.tv_title)));
        String html = "<h3>关于我们</h3><p>本平台为货运司机提供找货接单、运单管理、车辆与司机管理、银行卡与信用等级服务。</p>"
                + "<p>客服邮箱：service@freight.example</p>";
        // Html.fromHtml drops the tags, so the expected value is the plain text the TextView
        // shows. The wait lets the content request finish first.
        String expected = Html.fromHtml(html).toString();
        waitFor(() -> expected.equals(text(about.findViewById(R.id.tvContent))));
    }

    @Test
    public void agreementShowsItsNameAndContent() {
        // Opened by its start method, as the new waybill screen's agreement link does.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity hosts the start call here.
        AgreementActivity.start(host, "A006");
        AgreementActivity agreement = next(AgreementActivity.class);
        TextView title = agreement.findViewById(R.id.tv_title);
        // The title appears only once the agreement has loaded, so it is polled.
        waitFor(() -> "运输服务协议(驾驶员)".equals(text(title)));
        ShadowWebView.LoadData page = shadowOf(webView(agreement)).getLastLoadData();
        // The agreement is loaded as data rather than as a URL, so getLastLoadData holds the HTML
        // and its mime type.
        assertEquals("<h3>运输服务协议(驾驶员)</h3><p>驾驶员应按运单信息装卸货物，如实填写装货量与卸货量，并上传回单。</p>", page.data);
        assertEquals("text/html; charset=UTF-8", page.mimeType);

        // A code the server does not know: its message is shown.
        AgreementActivity.start(host, "A404");
        // The screen still opens for an unknown code, and the server's message shows only as a
        // toast.
        next(AgreementActivity.class);
        waitForToast("协议不存在");
    }

    @Test
    public void webPageShowsTitleUrlProgressAndCloses() {
        SettingActivity setting = openSetting("13900000134");
        click(setting.findViewById(R.id.rlSafeService));
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("服务协议", text(page.findViewById(R.id.tv_title)));
        WebView web = webView(page);
        assertEquals("https://portal.example/agreement.html", shadowOf(web).getLastLoadedUrl());

        ProgressBar bar = page.findViewById(R.id.bar_web);
        // Progress is fed by hand through the WebChromeClient the screen registered.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        // At 100 the bar is hidden. Below 100, as at 40 above, it is shown with that progress.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        assertFalse(page.isFinishing());
        click(page.findViewById(R.id.tv_close));
        assertTrue(page.isFinishing());
    }

    private static SettingActivity openSetting(String phone) {
        logIn(phone);
        // tv_right on the audit screen is the skip action, which leads on to MainActivity.
        next(UserAuditActivity.class).findViewById(R.id.tv_right).performClick();
        MainActivity main = next(MainActivity.class);
        click(main.findViewById(R.id.r_btn_mine));
        click(main.findViewById(R.id.tvSetting));
        return next(SettingActivity.class);
    }

    private static WebView webView(Activity screen) {
        // Expects the WebView as the first child of ll_webview. Any other child makes the cast
        // throw.
        return (WebView) ((ViewGroup) screen.findViewById(R.id.ll_webview)).getChildAt(0);
    }


}
