// Stand-in for kotlin.jvm.internal.Intrinsics (made-up package, partly scrambled member names).
package a4;

public final class Intrinsics {
    private Intrinsics() {}

    /** Intrinsics.areEqual */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
