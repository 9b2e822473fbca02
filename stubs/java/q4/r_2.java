// Stand-in for okhttp3.OkHttpClient (scrambled name): a real OkHttpClient; a(request) = newCall(request), whose f() = execute().
package q4;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class r_2 extends OkHttpClient {
    /** OkHttpClient(builder), i.e. builder.build() */
    public r_2(q_2 builder) {
        super(builder.builder.followRedirects(builder.h));
    }

    /** newCall(request) */
    public PendingCall a(F2.c_2 request) {
        return new PendingCall(newCall(request.request));
    }

    /** The okhttp3.Call returned by newCall; f() = execute(). */
    public static final class PendingCall {
        public final Call call;

        PendingCall(Call call) {
            this.call = call;
        }

        /** Call.execute() */
        public v_2 f() {
            try {
                return new v_2(call.execute());
            } catch (IOException e) {
                throw v_2.sneakyThrow(e);
            }
        }
    }
}
