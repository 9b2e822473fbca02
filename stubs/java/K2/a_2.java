// Stand-in for kotlin.io.ByteStreamsKt.copyTo and kotlin.coroutines.CoroutineContext.plus (scrambled, R8-merged name).
package K2;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.ByteStreamsKt;

public final class a_2 {
    private a_2() {}

    /** context.plus(other) */
    public static CoroutineContext I(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    /** ByteStreamsKt.copyTo(in, out, 8192) */
    public static long m(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }
}
