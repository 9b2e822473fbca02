// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (scrambled name): onApplyWindowInsets hands on to p.
package L;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface p_2 extends OnApplyWindowInsetsListener {
    /** onApplyWindowInsets(view, insets) */
    z0_2 p(View view, z0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return p(view, new z0_2(insets));
    }
}
