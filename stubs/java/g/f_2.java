// Stand-in for androidx.appcompat.app.AlertController.AlertParams (package-private; scrambled name): the fields the app writes, handed on to AlertDialog.Builder's public setters.
package g;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class f_2 {
    /** mItems */
    public CharSequence[] p;
    /** mOnClickListener */
    public DialogInterface.OnClickListener r;

    void applyTo(AlertDialog.Builder builder) {
        if (p != null) {
            builder.setItems(p, r);
        }
    }
}
