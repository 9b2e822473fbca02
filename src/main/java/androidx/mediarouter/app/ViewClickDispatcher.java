package androidx.mediarouter.app;

import android.app.Activity;
import android.view.View;

/**
 * Not a MediaRouter class: an R8-merged click lambda of the app placed in this package. Kind 4 is
 * the settings screen's back button: it closes the screen.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * target must be an Activity. onClick casts it, so any other type fails with
     * ClassCastException on the first click.
     */
    public ViewClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) target).finish();
    }
}
