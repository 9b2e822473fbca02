// Stand-in for kotlin.text.StringsKt (StringsJVM part; scrambled name).
package h4;

import kotlin.text.StringsKt;

public final class s_2 {
    private s_2() {}

    /** StringsKt.replace(s, oldValue, newValue) (ignoreCase = false) */
    public static String b0(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    /** StringsKt.startsWith(s, prefix, ignoreCase) */
    public static boolean d0(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
