// Stand-in for kotlin.text.StringsKt (scrambled name; R8 renamed the top-level string functions).
package h4;

import java.util.List;
import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {}

    /** StringsKt.substringAfterLast(s, delimiter, missing) */
    public static String A0(String s, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(s, delimiter, missingDelimiterValue);
    }

    /** StringsKt.take(s, n) */
    public static String C0(String s, int n) {
        return StringsKt.take(s, n);
    }

    /** StringsKt.trim(CharSequence) */
    public static CharSequence D0(CharSequence s) {
        return StringsKt.trim(s);
    }

    /** StringsKt.trimEnd(s, chars) */
    public static String E0(String s, char... chars) {
        return StringsKt.trimEnd(s, chars);
    }

    /** StringsKt.contains(s, other, ignoreCase) */
    public static boolean e0(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /** StringsKt.indexOf$default(s, string, startIndex, ignoreCase, mask): bit 1 = default startIndex, bit 2 = default ignoreCase. */
    public static int k0(CharSequence s, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.split(s, delimiters) (ignoreCase = false, limit = 0) */
    public static List<String> w0(CharSequence s, String[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    /** StringsKt.substringAfter(s, delimiter) (missing = s) */
    public static String y0(String s, char delimiter) {
        return StringsKt.substringAfter(s, delimiter, s);
    }
}
