// Stand-in for kotlin.text.StringsKt (StringNumberConversions part; scrambled name).
package h4;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {}

    /** StringsKt.toIntOrNull */
    public static Integer V(String s) {
        return StringsKt.toIntOrNull(s);
    }

    /** StringsKt.toLongOrNull */
    public static Long W(String s) {
        return StringsKt.toLongOrNull(s);
    }
}
