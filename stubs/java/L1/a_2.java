// Stand-in for coil.Coil (scrambled name; a(context) = Coil.imageLoader(context)).
package L1;

import android.content.Context;
import coil.Coil;

public final class a_2 {
    private a_2() {}

    /** Coil.imageLoader(context) */
    public static j_2 a(Context context) {
        return new j_2(Coil.imageLoader(context));
    }
}
