// Stand-in for okhttp3.Request.Builder (scrambled name): a real Request.Builder; o = the URL set as a field, d() = build().
package I;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class c_2 extends Request.Builder {
    /** the url field, written directly; handed on by d() */
    public HttpUrl o;
    /** read only by ActionClickListener's leftover branch (a media3 dialog callback merged under this name) */
    public Object q;

    public c_2() {
        super();
    }

    /** Request.newBuilder(): Builder(request) */
    public c_2(Request request) {
        super(request);
    }

    /** url(String) */
    public c_2 k(String url) {
        url(url);
        return this;
    }

    /** header(name, value) */
    public c_2 g(String name, String value) {
        header(name, value);
        return this;
    }

    /** method(method, body) */
    public c_2 i(String method, RequestBody body) {
        method(method, body);
        return this;
    }

    /** build() */
    public F2.c_2 d() {
        if (o != null) {
            url(o);
        }
        return new F2.c_2(build());
    }
}
