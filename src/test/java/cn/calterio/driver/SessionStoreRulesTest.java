/*
 * Checks two stores that keep a driver signed in across restarts. ImplPreferencesHelper writes the
 * user's token and nickname into preferences. PersistentCookieStore keeps okhttp cookies. The
 * cookie tests build a second store from the same application context and read through it. This
 * shows that the cookies come back from persisted data rather than from the first store's memory.
 * Host and path matching are checked against the API and SUB URLs.
 */
package cn.calterio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.calterio.driver.di.cookie.PersistentCookieStore;
import cn.calterio.driver.model.bean.UserInfoBean;
import cn.calterio.driver.prefs.ImplPreferencesHelper;
import cn.calterio.driver.util.PreferenceUtils;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** The rules that keep a driver signed in: the saved token and the persisted cookies. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreRulesTest {

    /**
     * SUB's host is API's host with one more leading label, so it is a subdomain of API's host for
     * the domain-matching checks.
     */
    private static final HttpUrl API = HttpUrl.get("http://api.freight.example/driver/plan/new/list");
    private static final HttpUrl SUB = HttpUrl.get("http://m.api.freight.example/driver/plan/new/list");

    @Test
    public void anEmptyTokenDoesNotReplaceTheSavedOne() {
        ImplPreferencesHelper prefs = new ImplPreferencesHelper();
        prefs.setUserInfo(user("司机0001", "token-1"));
        // An empty token and then a null token are saved. The saved token must stay "token-1"
        // while the nickname still updates.
        prefs.setUserInfo(user("张伟", ""));
        prefs.setUserInfo(user("张伟", null));
        assertEquals("token-1", PreferenceUtils.getString("file_user_info", "user_info_access_token"));
        assertEquals("张伟", PreferenceUtils.getString("file_user_info", "user_info_nickname"));
        // A non-empty token does replace the saved one.
        prefs.setUserInfo(user("张伟", "token-2"));
        assertEquals("token-2", PreferenceUtils.getString("file_user_info", "user_info_access_token"));
    }

    @Test
    public void cookiesSurviveANewStoreAndKeepTheirDomainRule() {
        PersistentCookieStore first = new PersistentCookieStore(context());
        // Without a Domain attribute this cookie is host-only, bound to API's exact host.
        first.add(Cookie.parse(API, "SESSION=abc; Path=/"));
        // Domain makes this cookie match subdomains as well, and Path=/driver limits it to paths
        // under /driver.
        first.add(Cookie.parse(API, "region=east; Domain=api.freight.example; Path=/driver; HttpOnly"));

        PersistentCookieStore reopened = new PersistentCookieStore(context());
        assertEquals("[SESSION=abc, region=east]", names(reopened.get(API)));
        // the host-only session cookie stays on its host; the domain cookie also goes to subdomains
        assertEquals("[region=east]", names(reopened.get(SUB)));
        // The /client path lies outside /driver, so only the SESSION cookie with path / matches
        // here.
        assertEquals("[SESSION=abc]", names(reopened.get(HttpUrl.get("http://api.freight.example/client/user/ocr"))));
    }

    @Test
    public void expiredCookiesAreDropped() throws Exception {
        PersistentCookieStore store = new PersistentCookieStore(context());
        store.add(Cookie.parse(API, "SESSION=abc; Path=/"));
        // Max-Age=0 sends SESSION again, already expired. That must remove the earlier SESSION=abc
        // rather than add a second entry.
        store.add(Cookie.parse(API, "SESSION=; Path=/; Max-Age=0"));
        // This cookie expires 50 ms after it is built, and the 100 ms sleep lets it lapse before
        // the store is read.
        store.add(new Cookie.Builder().name("short").value("1").hostOnlyDomain("api.freight.example")
                .expiresAt(System.currentTimeMillis() + 50).build());
        Thread.sleep(100);
        assertTrue(store.get(API).isEmpty());
        // A store reopened from the persisted data must hold none of these cookies either.
        assertTrue(new PersistentCookieStore(context()).get(API).isEmpty());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static UserInfoBean user(String name, String token) {
        UserInfoBean bean = new UserInfoBean();
        bean.setName(name);
        bean.setPhone("13900000001");
        bean.setAccesstoken(token);
        return bean;
    }

    /**
     * Sorts the name=value pairs so the expected string does not depend on the store's order. For
     * example, region=east and SESSION=abc become "[SESSION=abc, region=east]", because uppercase
     * sorts first. The separator is added only once the builder holds more than the opening
     * bracket.
     */
    private static String names(List<Cookie> cookies) {
        StringBuilder sb = new StringBuilder("[");
        cookies.stream().map(c -> c.name() + "=" + c.value()).sorted()
                .forEach(s -> sb.append(sb.length() > 1 ? ", " : "").append(s));
        return sb.append("]").toString();
    }
}
