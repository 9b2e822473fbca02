// Stand-in for kotlin.ranges.RangesKt.until and kotlin.io.CloseableKt.closeFinally (made-up name; the name also covers the app's own applyOrder, which is not written here).
package app.util;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class IndexUtils {
    private IndexUtils() {}

    /** RangesKt.until(from, to) */
    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** CloseableKt.closeFinally(closeable, cause) */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
