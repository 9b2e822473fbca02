// Stand-in for okhttp3.Interceptor (scrambled name): a(chain) is the app's intercept, handed the wrapped chain.
package q4;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface o_2 extends Interceptor {
    /** intercept(chain) */
    v_2 a(v4.f_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) {
        return a(new v4.f_2(chain)).response;
    }
}
