package androidx.mediarouter.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Not a MediaRouter class: an R8-merged click lambda of the app placed in this package. Kind 2
 * closes a dialog (MainMenuClickListener); kind 3 is the header button of the "what's new"
 * screen, which closes that screen.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 2 is treated as an Activity, so target's type must match kind:
        // Dialog for 2, Activity otherwise.
        if (kind == 2) {
            ((Dialog) target).dismiss();
        } else {
            ((Activity) target).finish();
        }
    }
}
