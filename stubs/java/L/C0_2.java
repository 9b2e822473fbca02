// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl26 (private; scrambled name).
package L;

import android.view.Window;

public class C0_2 extends A0_2 {
    public C0_2(Window window, A0.c_2 softwareKeyboardController) {
        super(window, softwareKeyboardController);
    }
}
