// Stand-in for androidx.core.content.res.ResourcesCompat (scrambled name).
package C;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class p_2 {
    private p_2() {
    }

    /** getFont(context, id) */
    public static Typeface b(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
