/*
 * Callback for MainActivity with two behaviours. Action 0 recreates the activity, posted to the UI
 * thread so it may be invoked from any thread. Any other action sets App.restartRequested and
 * starts MainActivity as a fresh task with the transition animation suppressed.
 */
package app.ui;

import android.content.Intent;

import com.quanerix.tv.App;
import com.quanerix.tv.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestartAppAction implements Function0 {
    public final int action;
    public final MainActivity activity;

    public RestartAppAction(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = MainActivity.ZERO;
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        mainActivity.recreate();
                    }
                });
                return unit;
            default:
                int i2 = MainActivity.ZERO;
                mainActivity.getClass();
                App.restartRequested = true;
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) MainActivity.class).addFlags(268468224));
                // Zero for both animation resources turns off the enter and exit transition for
                // this switch.
                mainActivity.overridePendingTransition(0, 0);
                return unit;
        }
    }
}
