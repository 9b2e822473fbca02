// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl23 (private; scrambled name).
package L;

import android.view.Window;

public class B0_2 extends A0_2 {
    public B0_2(Window window, A0.c_2 softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
