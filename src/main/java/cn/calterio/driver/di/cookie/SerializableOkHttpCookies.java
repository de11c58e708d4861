/*
 * Makes an OkHttp Cookie storable through Java serialization. Both Cookie fields are transient, so
 * writeObject writes each cookie property by hand and readObject reads them back in the same order
 * to build a new Cookie. getCookies() prefers that rebuilt cookie over the one passed to the
 * constructor.
 */
package cn.calterio.driver.di.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 自定义序列化Cookie
 */
public class SerializableOkHttpCookies implements Serializable {

    /**
     * Set only by readObject, so it is null on an instance made through the constructor.
     */
    private transient Cookie clientCookies;
    /**
     * Constructors do not run during deserialization, so on a deserialized instance this transient
     * field stays null.
     */
    private final transient Cookie cookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * A deserialized instance returns clientCookies, because its cookies field is null; a freshly
     * constructed one returns cookies.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * The sequence and types here must match readObject exactly: four strings and a long
     * interleaved as shown, then four booleans. A constructor given a null cookie fails here on
     * cookies.name().
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    /**
     * 反序列化（读对象）
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // the persistent flag is stored but not needed to rebuild the cookie
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name).value(value).expiresAt(expiresAt);
        // hostOnlyDomain makes the rebuilt cookie match only that exact host, while domain() also
        // lets it match subdomains, keeping the stored scope.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        // Cookie.Builder can only switch these flags on, so a false flag leaves the builder
        // unchanged.
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
