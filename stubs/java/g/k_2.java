// Stand-in for androidx.appcompat.app.AlertDialog (scrambled name): an AlertDialog that holds and hands on to the real one the Builder created.
package g;

import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Calls not overridden here, such as setOnDismissListener, act on this never-shown dialog and not
 * on the real one.
 */
public class k_2 extends AlertDialog {
    public final AlertDialog real;

    public k_2(AlertDialog real) {
        super(real.getContext());
        this.real = real;
    }

    /** getButton(which) */
    public Button i(int which) {
        return real.getButton(which);
    }

    @Override
    public Button getButton(int which) {
        return real.getButton(which);
    }

    @Override
    public android.widget.ListView getListView() {
        return real.getListView();
    }

    @Override
    public void show() {
        real.show();
    }

    @Override
    public void dismiss() {
        real.dismiss();
    }

    @Override
    public boolean isShowing() {
        return real.isShowing();
    }

    @Override
    public Window getWindow() {
        // AppCompatDialog's constructor asks for the window before the real dialog is held
        return real == null ? super.getWindow() : real.getWindow();
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        real.setOnShowListener(listener);
    }
}
