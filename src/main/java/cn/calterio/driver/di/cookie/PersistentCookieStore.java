/*
 * Keeps OkHttp cookies in a concurrent map mirrored to a private SharedPreferences file. The
 * constructor reloads saved entries, add writes or deletes through both the map and the file, and
 * get filters by URL while pruning expired entries.
 */
package cn.calterio.driver.di.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie持久化：每个Cookie以序列化后的十六进制字符串存入SharedPreferences，下次启动时读回
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "Cookies_Prefs";

    private final SharedPreferences cookiePrefs;
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // An entry that fails to deserialize comes back null and is left out of the map,
            // though it stays in the file.
            Cookie cookie = decodeCookie((String) entry.getValue());
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    /**
     * An already expired cookie (the server deleting it) removes the stored one.
     */
    public void add(Cookie cookie) {
        // Example: name token, domain host and path /app give the key token@host/app. A later
        // cookie with the same three parts replaces the earlier one in both the map and the file.
        String key = cookie.name() + "@" + cookie.domain() + cookie.path();
        // Cookies sent without an expiry carry OkHttp's far-future expiresAt, so they pass this
        // check and are persisted too.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            remove(key);
            return;
        }
        cookies.put(key, cookie);
        // apply() writes the file asynchronously; the map is already updated, so reads in this
        // process see the change at once.
        cookiePrefs.edit().putString(key, encodeCookie(cookie)).apply();
    }

    /**
     * Cookie.matches checks domain (host-only or not), path and https; expired cookies are dropped.
     */
    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Cookie> entry : cookies.entrySet()) {
            Cookie cookie = entry.getValue();
            // ConcurrentHashMap iterators tolerate removal during the loop, so pruning here does
            // not throw.
            if (cookie.expiresAt() < now) {
                remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private void remove(String key) {
        cookies.remove(key);
        cookiePrefs.edit().remove(key).apply();
    }

    private String encodeCookie(Cookie cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(os)) {
            out.writeObject(new SerializableOkHttpCookies(cookie));
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : os.toByteArray()) {
            // Two lowercase hex digits per byte, high nibble first: byte 0xAC becomes "ac".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private Cookie decodeCookie(String hex) {
        // Reverses encodeCookie: "ac" parses to 172, and the byte cast gives back 0xAC.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
