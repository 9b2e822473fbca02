// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus (scrambled name; the compiler's "a" + b for a nullable operand).
package w;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    private g_2() {
    }

    /** stringPlus(a, b) */
    public static String a(String a, Object b) {
        return Intrinsics.stringPlus(a, b);
    }
}
