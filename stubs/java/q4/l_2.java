// Stand-in for okhttp3.Headers (scrambled name; a final class, so a wrapper holding the real headers).
package q4;

import okhttp3.Headers;

public final class l_2 {
    public final Headers headers;

    /** the private Headers(namesAndValues) constructor, i.e. Headers.of(namesAndValues) */
    public l_2(String[] namesAndValues) {
        this(Headers.of(namesAndValues));
    }

    public l_2(Headers headers) {
        this.headers = headers;
    }
}
