// Stand-in for androidx.core.view.ViewCompat (scrambled name).
package L;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class S_2 {
    private S_2() {
    }

    /** offsetTopAndBottom */
    public static void k(View view, int offset) {
        ViewCompat.offsetTopAndBottom(view, offset);
    }

    /** offsetLeftAndRight */
    public static void j(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }
}
