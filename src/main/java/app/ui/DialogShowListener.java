/*
 * Styles an AlertDialog's list as the dialog appears. It installs the rounded selector drawn above
 * the rows, stops rows from taking focus, and scrolls the list to the position given at
 * construction.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.quanerix.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int position;

    public DialogShowListener(AlertDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        ListView listView = alertDialog.getListView();
        if (listView != null) {
            Drawable selector = ContextCompat.getDrawable(alertDialog.getContext(), R.drawable.rounded_selector);
            // checkNotNull throws if the drawable resource cannot be loaded, so a null selector is
            // never installed.
            Intrinsics.checkNotNull(selector);
            listView.setSelector(selector);
            listView.setDrawSelectorOnTop(true);
            listView.setItemsCanFocus(false);
        }
        // The list is looked up and null-checked again, so the position is applied only when the
        // dialog has a list.
        ListView selectionList = alertDialog.getListView();
        if (selectionList != null) {
            selectionList.setSelection(this.position);
        }
    }
}
