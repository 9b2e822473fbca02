// Stand-in for okhttp3.HttpUrl (scrambled name; a final class, so a wrapper holding the real URL).
package q4;

import okhttp3.HttpUrl;

public final class n_2 {
    public final HttpUrl url;

    public n_2(HttpUrl url) {
        this.url = url;
    }

    /** newBuilder() */
    public m_2 f() {
        return new m_2(url.newBuilder());
    }
}
