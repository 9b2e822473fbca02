// Stand-in for okhttp3.HttpUrl (scrambled name; a final class, so a wrapper holding the real URL: i = isHttps(), d = host()).
package q4;

import okhttp3.HttpUrl;

public final class n_2 {
    public final HttpUrl url;
    /** host() */
    public final String d;
    /** isHttps() */
    public final boolean i;

    public n_2(HttpUrl url) {
        this.url = url;
        this.d = url.host();
        this.i = url.isHttps();
    }

    /** newBuilder() */
    public m_2 f() {
        return new m_2(url.newBuilder());
    }
}
