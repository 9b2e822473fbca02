// Stand-in for androidx.appcompat.app.AlertDialog.Builder (scrambled name).
package g;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class j_2 extends AlertDialog.Builder {
    /** P (the builder's AlertParams), applied on create() */
    public final f_2 a = new f_2();

    public j_2(Context context) {
        super(context);
    }

    @Override
    public j_2 setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public j_2 setView(View view) {
        super.setView(view);
        return this;
    }

    /** setPositiveButton */
    public j_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton */
    public j_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    @Override
    public k_2 create() {
        a.applyTo(this);
        return new k_2(super.create());
    }

    /** show() */
    public k_2 c() {
        // The cast holds because the library's show() goes through create(), overridden here to
        // wrap the dialog in k_2 after f_2 adds its items.
        return (k_2) show();
    }
}
