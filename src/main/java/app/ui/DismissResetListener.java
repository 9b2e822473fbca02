/*
 * Clears the shared AppState.updateDialogShown flag whenever the dialog it is attached to is
 * dismissed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissResetListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AppState.updateDialogShown = false;
    }
}
