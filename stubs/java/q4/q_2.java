// Stand-in for okhttp3.OkHttpClient.Builder (scrambled name; a final class, so a wrapper holding the real builder).
package q4;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class q_2 {
    public final OkHttpClient.Builder builder;
    /** interceptors(): the builder's live list, so c.add(x) = addInterceptor(x) */
    public final List<Interceptor> c;
    /** followRedirects, handed on when the client is built */
    public boolean h = true;

    public q_2() {
        this(new OkHttpClient.Builder());
    }

    /** Wraps a real builder, e.g. client.newBuilder(). */
    public q_2(OkHttpClient.Builder builder) {
        this.builder = builder;
        this.c = builder.interceptors();
    }

    /** connectTimeout(timeout, unit) */
    public q_2 a(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    /** readTimeout(timeout, unit) */
    public q_2 b(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }
}
