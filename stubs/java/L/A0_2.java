// Stand-in for androidx.core.view.WindowInsetsControllerCompat (its Impl30/Impl20, private; scrambled name): hands on to the public WindowInsetsControllerCompat.
package L;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class A0_2 {
    /** mWindow */
    public Window u;
    private final WindowInsetsControllerCompat controller;

    public A0_2(WindowInsetsController insetsController, A0.c_2 softwareKeyboardController) {
        this.controller = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
    }

    public A0_2(Window window, A0.c_2 softwareKeyboardController) {
        this.u = window;
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    /** hide(WindowInsetsCompat.Type.systemBars()) */
    public void z() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /** setSystemBarsBehavior(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE) */
    public void M() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
