// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat (scrambled name; core 1.12+, not in the served core 1.6.0): only passed to the insets controllers, which do not use it.
package A0;

import android.view.View;

public final class c_2 {
    public final View view;

    public c_2(View view) {
        this.view = view;
    }
}
