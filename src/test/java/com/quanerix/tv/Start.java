package com.quanerix.tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.quanerix.tv.ui.MainActivity;

/**
 * The README's start command (mvn -q test -Dtest=Start): starts the stand-in server, points the app
 * at it, launches the launcher activity under Robolectric and prints what the home screen shows.
 * It is no test and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        App.instance.settings().setServerUrl(StandInServer.url());
        // commit() writes synchronously, so the language is set before the activity is created.
        App.instance.settings().prefs.edit().putString("lang", "en").commit();
        System.out.println("stand-in server: " + StandInServer.url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles until the home screen stops connecting, for at most 100 × 50 ms, 5 s. It prints
        // whatever is shown even on timeout.
        for (int i = 0; i < 100 && main.connecting; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== home screen");
        print(main.getWindow().getDecorView());
        // The next started activity shows where the home screen would go on its own.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next != null) System.out.println("== then opens: " + next.getComponent().getShortClassName());
    }

    private static void print(View view) {
        // Invisible and gone views are skipped along with their whole subtree. Children are
        // printed depth first, in order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
