// Stand-in for kotlin.text.StringsKt.trim(CharSequence) (made-up name).
package text;

import kotlin.text.StringsKt;

public final class TrimUtils {
    private TrimUtils() {}

    /** StringsKt.trim(CharSequence) */
    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }
}
