/*
 * Animates a view's scale to the given factor over 120 ms when it gains focus, and back to 1 when
 * it loses focus.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ScaleFocusListener implements View.OnFocusChangeListener {
    public final float scale;

    public ScaleFocusListener(float f) {
        this.scale = f;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        view.animate().scaleX(z ? this.scale : 1.0f).scaleY(z ? this.scale : 1.0f).setDuration(120L).start();
    }
}
