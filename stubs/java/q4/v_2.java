// Stand-in for okhttp3.Response (scrambled name; a final class, so a wrapper holding the real response: p = code(), s = body()).
package q4;

import java.io.Closeable;

import okhttp3.Response;

public final class v_2 implements Closeable {
    public final Response response;
    /** code() */
    public final int p;
    /** body(), null when there is none */
    public final x_2 s;

    public v_2(Response response) {
        this.response = response;
        this.p = response.code();
        this.s = response.body() == null ? null : new x_2(response.body());
    }

    /** isSuccessful() */
    public boolean e() {
        return response.isSuccessful();
    }

    /** header(name) (the synthetic header$default(response, name, null)) */
    public static String a(String name, v_2 response) {
        return response.response.header(name);
    }

    @Override
    public void close() {
        response.close();
    }

    /** Rethrows a checked exception undeclared, as the Kotlin library does. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
