// Stand-in for okhttp3.internal.http.RealInterceptorChain (scrambled name): a wrapper holding the real Interceptor.Chain; e = request(), b(request) = proceed(request).
package v4;

import java.io.IOException;

import okhttp3.Interceptor;

public final class f_2 {
    public final Interceptor.Chain chain;
    /** request() */
    public final F2.c_2 e;

    public f_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.e = new F2.c_2(chain.request());
    }

    /** proceed(request) */
    public q4.v_2 b(F2.c_2 request) {
        try {
            return new q4.v_2(chain.proceed(request.request));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
