// Stand-in for kotlin.text.StringsKt startsWith/endsWith (made-up name).
package text;

import kotlin.text.StringsKt;

public final class AffixUtils {
    private AffixUtils() {}

    /** StringsKt.startsWith(s, prefix, ignoreCase) */
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    /** StringsKt.endsWith(s, suffix, ignoreCase) */
    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }
}
