package app.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import com.quanerix.tv.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shown-listener for a list dialog: styles its list and scrolls it so the item at the given
 * position is visible when the dialog first appears.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final g.k_2 dialog;
    public final int position;

    public DialogShowListener(g.k_2 dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        g.k_2 alertDialog = this.dialog;
        g.i_2 controller = alertDialog.r;
        ListView listView = controller.f_3;
        // The list only exists for list-style dialogs, so both steps skip dialogs without one.
        if (listView != null) {
            Drawable selector = ContextCompat.getDrawable(alertDialog.getContext(), R.drawable.rounded_selector);
            Intrinsics.checkNotNull(selector);
            listView.setSelector(selector);
            listView.setDrawSelectorOnTop(true);
            // Focus stays on the list rows rather than child views, so remote-control navigation
            // moves the drawn selector.
            listView.setItemsCanFocus(false);
        }
        ListView selectionList = controller.f_3;
        if (selectionList != null) {
            selectionList.setSelection(this.position);
        }
    }
}
