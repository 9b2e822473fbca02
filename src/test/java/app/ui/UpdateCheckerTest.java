/*
 * Drives the app's update check through Robolectric activities against the StandInServer backend
 * or a one-off HttpServer, and checks the offer dialog, its snooze, the refused download and the
 * up-to-date report. The @Before step resets the shared AppState fields: the server URL, the
 * snooze time, the dialog flag and the private last-check time. This gives every test a check that
 * is due and not snoozed. awaitDialog polls the main looper until an AlertDialog with the expected
 * message is showing, because the dialog appears only after work the test does not wait on
 * directly.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.i18n.LocalizedStrings;

import com.quanerix.tv.App;
import com.quanerix.tv.StandInServer;
import com.quanerix.tv.ui.ReorderActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update check every screen runs (BaseActivity's 30-minute loop) and the manual one, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    @Before
    public void freshChecker() throws Exception {
        // Points the app at the shared local server so the first screen's check reaches its
        // version endpoint; the up-to-date test overrides this with its own backend.
        App.instance.settings().setServerUrl(StandInServer.url());
        // A remind time of 0 is already in the past, so no snooze from an earlier test can hide
        // the offer.
        AppState.remindAfterTime = 0;
        AppState.updateDialogShown = false;
        // lastCheckTime is private, so it is reset through reflection; setLong(null, ...) works
        // only because the field is static, and zeroing it means the check interval has passed.
        java.lang.reflect.Field lastCheck = AppState.class.getDeclaredField("lastCheckTime");
        lastCheck.setAccessible(true);
        lastCheck.setLong(null, 0L);
    }

    /** Runs the main looper until a dialog whose message contains text is showing. */
    private static AlertDialog awaitDialog(String text) throws InterruptedException {
        // Polls up to 400 times with 50 ms sleeps, about 20 seconds, idling the main looper each
        // round so posted dialog work runs; a dialog with other text keeps it waiting rather than
        // failing early.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                // Reads the platform message view; a dialog without one, or with a different
                // message, is skipped.
                TextView message = dialog.findViewById(android.R.id.message);
                if (message != null && message.getText().toString().contains(text)) return (AlertDialog) dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog with " + text);
    }

    @Test
    public void newerVersionIsOfferedOnAnyScreenAndLaterSnoozesIt() throws Exception {
        // setup() takes the activity through create, start and resume; the served version is
        // 1.21.0, which is the text the offer must contain.
        Robolectric.buildActivity(ReorderActivity.class).setup();
        AlertDialog offer = awaitDialog("1.21.0");
        // The negative button is the later choice, and clicking it must push remindAfterTime past
        // the current time.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppState.remindAfterTime > System.currentTimeMillis());
        // the next screen's check finds the same version but stays quiet while snoozed
        int shown = ShadowDialog.getShownDialogs().size();
        ReorderActivity next = Robolectric.buildActivity(ReorderActivity.class).setup().get();
        // its check, run to the end (the version stays cached for the interval, so no call is made)
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> AppState.INSTANCE.autoCheckUpdate(next, cont));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void unsignedApkIsDownloadedAndRefused() throws Exception {
        ReorderActivity activity = Robolectric.buildActivity(ReorderActivity.class).setup().get();
        // Accepting the offer starts the download; the next dialog to wait for is the localized
        // failure message.
        awaitDialog("1.21.0").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDialog(LocalizedStrings.translate("Preuzimanje nije uspjelo. Pokušajte kasnije."));
        // The refused APK must not be left in the cache, and no activity may have been started to
        // install it.
        assertFalse(new File(activity.getCacheDir(), "update/quanerix-32.apk").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sameVersionIsReportedUpToDate() throws Exception {
        // a backend that offers the installed version (31)
        HttpServer backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves a version.json whose versionCode 31 matches the installed build, so the manual
        // check finds nothing newer.
        backend.createContext("/download/version.json", exchange -> {
            byte[] body = "{\"versionCode\":31,\"versionName\":\"1.20.0\",\"apk\":\"quanerix.apk\",\"notes\":\"\"}"
                    .getBytes(StandardCharsets.UTF_8);
            // Passing body.length gives a fixed-length response, and close() ends the exchange
            // once the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        backend.start();
        try {
            // Port 0 let the OS choose a free port, and the actual port is read back here.
            App.instance.settings().setServerUrl("http://127.0.0.1:" + backend.getAddress().getPort());
            // Only create() runs, so the screen is never resumed before the manual check.
            ReorderActivity activity = Robolectric.buildActivity(ReorderActivity.class).create().get();
            // the settings tile's manual check (SettingsSyncTask -> AppState.syncSettings)
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> AppState.INSTANCE.syncSettings(activity, cont));
            // The expected text is formatted with the served versionName, 1.20.0.
            awaitDialog(LocalizedStrings.translateFormat("Imate najnoviju verziju (v%s).", "1.20.0"));
        } finally {
            // stop(0) frees the port at once, even when an assertion above has failed.
            backend.stop(0);
        }
    }
}
