/*
 * Sets AppState.remindAfterTime to two hours from now (7,200,000 ms) when the dialog button is
 * clicked.
 */
package app.ui;

import android.content.DialogInterface;

public final class SnoozeClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        AppState.remindAfterTime = System.currentTimeMillis() + 2 * 60 * 60 * 1000;
    }
}
