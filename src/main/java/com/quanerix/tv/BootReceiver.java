package com.quanerix.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quanerix.tv.ui.MainActivity;

/** At power-on (BOOT_COMPLETED) starts the home screen when the "autoStart" setting is on. */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Off by default: when "autoStart" was never saved, nothing starts.
        if (App.instance().settings().prefs.getBoolean("autoStart", false)) {
            // A receiver's context has no task, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
