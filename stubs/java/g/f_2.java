// Stand-in for androidx.appcompat.app.AlertController.AlertParams (package-private; scrambled name): the fields the app writes, handed on to AlertDialog.Builder's public setters.
package g;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class f_2 {
    /** mMessage */
    public CharSequence f;
    /** mCancelable */
    public boolean m = true;
    /** mItems */
    public CharSequence[] p;
    /** mOnClickListener */
    public DialogInterface.OnClickListener r;
    /** mIsSingleChoice */
    public boolean v;
    /** mCheckedItem */
    public int w = -1;

    void applyTo(AlertDialog.Builder builder) {
        if (f != null) {
            builder.setMessage(f);
        }
        if (p != null) {
            if (v) {
                builder.setSingleChoiceItems(p, w, r);
            } else {
                builder.setItems(p, r);
            }
        }
        builder.setCancelable(m);
    }
}
