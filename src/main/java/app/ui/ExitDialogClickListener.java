/*
 * Dialog button handler for MainActivity. Action 0 closes this activity and those below it in the
 * same task via finishAffinity; any other action opens PlaylistsActivity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.quanerix.tv.ui.MainActivity;
import com.quanerix.tv.ui.PlaylistsActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                int i2 = MainActivity.ZERO;
                mainActivity.finishAffinity();
                return;
            default:
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) PlaylistsActivity.class));
                return;
        }
    }
}
