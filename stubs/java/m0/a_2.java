// Stand-in for androidx.media3.common.util.Assertions (scrambled name).
package m0;

import androidx.media3.common.util.Assertions;

public final class a_2 {
    private a_2() {
    }

    /** checkState(expression) */
    public static void l(boolean expression) {
        Assertions.checkState(expression);
    }
}
