// Stand-in for kotlin.ranges.RangesKt / kotlin.io.CloseableKt top-level functions (scrambled, R8-merged name).
package M2;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class d_2 {
    private d_2() {}

    /** RangesKt.until(from, to) */
    public static e4.a_2 L(int from, int to) {
        IntRange range = RangesKt.until(from, to);
        return new e4.a_2(range.getFirst(), range.getLast(), range.getStep());
    }

    /** CloseableKt.closeFinally(closeable, cause) */
    public static void k(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** RangesKt.coerceAtMost(value, maximum) */
    public static int l(int value, int maximumValue) {
        return RangesKt.coerceAtMost(value, maximumValue);
    }
}
