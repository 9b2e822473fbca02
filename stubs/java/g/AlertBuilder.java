// Stand-in for androidx.appcompat.app.AlertDialog.Builder (made-up name).
package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertBuilder extends AlertDialog.Builder {
    /** P (the builder's AlertParams), applied on create() */
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public g.AlertDialog create() {
        params.applyTo(this);
        return new g.AlertDialog(super.create());
    }

    @Override
    public g.AlertDialog show() {
        // The cast holds because the library's Builder.show() calls create(), which is overridden
        // here to return the wrapper.
        return (g.AlertDialog) super.show();
    }
}
