package com.quanerix.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import app.iptv.Playlist;
import app.iptv.PlaylistDownloader;
import com.quanerix.tv.App;
import com.quanerix.tv.R;
import com.quanerix.tv.StandInServer;
import data.AppSettings;
import lang.LanguageManager;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * App-wide settings, shared by every test through App.instance, so values written here persist
     * unless a test overwrites them.
     */
    private AppSettings store;

    /**
     * Writes "lang" so the start skips the language prompt;
     * firstStartAsksTheLanguageThenRestartsInIt removes it to trigger that prompt.
     */
    @Before
    public void pointAtServer() {
        store = App.instance.settings();
        store.setServerUrl(StandInServer.url());
        store.prefs.edit().putString("lang", "bs").commit();
        LanguageManager.setLanguage(App.instance, "bs");
        // These statics outlive an activity; clearing them lets tests assert "nothing loaded" as
        // null settings, and "not unlocked" as an id missing from allowed.
        PlaylistDownloader.settings = null;
        PlaylistDownloader.account = null;
        PlaylistDownloader.allowed.clear();
    }

    /**
     * Polls up to 600 times. Each step advances the main looper's clock by 100 ms so delayed posts
     * run, then sleeps 20 ms so background threads progress. A final check makes a timeout fail
     * with "timed out".
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void expiredDeviceIsSentToSubscriptionAndNoPlaylistOpens() throws Exception {
        // A saved local playlist gives the start something it could open; the expired status must
        // keep it from loading.
        store.saveList("localPl", Arrays.asList(new Playlist("l1", "Mine", StandInServer.playlistUrl(true, "demo", "demo"), "", false, true)));
        MainActivity main = start();
        // connecting clears once the start's device-state request has finished, which is when the
        // status and device key can be checked.
        await(() -> !main.connecting);
        assertEquals("expired", store.getAccountStatus());
        assertTrue(store.getDeviceKey().length() > 0);
        assertTrue(store.prefs.getBoolean("subs_enabled", false)); // the device's settings, fetched once registered
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // Null settings here shows that the gate stopped the saved playlist from loading.
        assertNull(PlaylistDownloader.settings);
        // the menu's "watch" goes to the subscription screen again
        main.findViewById(R.id.menuWatch).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // with a playlist loaded (through the loader), every section still goes to the subscription screen
        main.loadPlaylist(new Playlist("l1", "Mine", StandInServer.playlistUrl(true, "demo", "demo"), "", false, true), false);
        await(() -> PlaylistDownloader.settings != null);
        for (int id : new int[] {R.id.menuLive, R.id.menuMovies, R.id.menuSeries, R.id.menuLastChannel}) {
            main.findViewById(id).performClick();
            assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void deviceInfoAndExitDialog() throws Exception {
        MainActivity main = start();
        await(() -> !main.connecting);
        // The device dialog is a five-row table: row 0 shows the MAC from settings, and row 2
        // shows the status localized ("Isteklo").
        main.findViewById(R.id.menuDevice).performClick();
        TableLayout table = ShadowDialog.getLatestDialog().findViewById(R.id.infoTable);
        assertEquals(5, table.getChildCount());
        TableRow mac = (TableRow) table.getChildAt(0);
        assertEquals(store.getMacAddress(), ((TextView) mac.getChildAt(1)).getText().toString());
        assertEquals("Isteklo", ((TextView) ((TableRow) table.getChildAt(2)).getChildAt(1)).getText().toString());

        main.findViewById(R.id.menuExit).performClick();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The exit dialog's neutral button leads to the playlists screen and its positive button
        // finishes the activity; idle() runs the work the click posts.
        exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaylistsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.menuExit).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void playlistOpensWithItsCounts() throws Exception {
        MainActivity main = start();
        await(() -> !main.connecting);
        Playlist playlist = new Playlist("x1", "Demo", StandInServer.playlistUrl(true, "demo", "demo"), "", false, true);
        main.loadPlaylist(playlist, true);
        // The counts are computed after the live list is set, so the test waits on both fields
        // before asserting.
        await(() -> PlaylistDownloader.settings != null && main.movieCounts != null);
        assertEquals(3, PlaylistDownloader.settings.live.size());
        assertEquals(3, main.movieCounts.total);
        // The stored counts for playlist x1 are a "|"-separated string whose last four fields, as
        // shown here, are 3|2|2|1.
        assertTrue(store.prefs.getString("counts_x1", "").endsWith("|3|2|2|1"));
        assertTrue(((TextView) main.findViewById(R.id.mainCounts)).getText().toString().contains("3"));
    }

    @Test
    public void protectedPlaylistNeedsTheServersPin() throws Exception {
        MainActivity main = start();
        await(() -> !main.connecting);
        // A playlist whose fifth constructor argument is true asks for a PIN that the server
        // checks before loading.
        Playlist locked = new Playlist("srv2", "Locked", StandInServer.playlistUrl(false, "demo", "demo"), "", true, false);
        main.loadPlaylist(locked, false);
        // With a wrong PIN the next dialog shown is one holding infoTable, and nothing is loaded.
        enterPin("0000");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.infoTable) != null);
        assertNull(PlaylistDownloader.settings);
        main.loadPlaylist(locked, false);
        enterPin("1234");
        await(() -> PlaylistDownloader.settings != null);
        // A correct PIN loads the playlist and records its id in allowed.
        assertTrue(PlaylistDownloader.allowed.contains("srv2"));
    }

    /** The backend unreachable (a path the stand-in doesn't serve): the status stays unknown and the start loads M3U "l1". */
    private org.robolectric.android.controller.ActivityController<MainActivity> startOffline() throws Exception {
        store.setServerUrl(StandInServer.url() + "/offline");
        store.saveList("localPl", Arrays.asList(new Playlist("l1", "Mine", StandInServer.url() + "/m3u/demo/demo.m3u", "", false, true),
                new Playlist("l2", "Other", StandInServer.playlistUrl(true, "demo", "demo"), "", false, true)));
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // account and settings are both set only when the start's load of "l1" has finished.
        await(() -> PlaylistDownloader.account != null && PlaylistDownloader.settings != null);
        return c;
    }

    @Test
    public void aPlaylistChosenOnThePlaylistsScreenIsLoadedBackOnHome() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> c = startOffline();
        c.get().findViewById(R.id.menuPlaylists).performClick();
        PlaylistsActivity lists = Robolectric.buildActivity(PlaylistsActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        // The list is measured and laid out by hand because findViewHolderForAdapterPosition finds
        // no holder before a layout pass.
        lists.binding.playlistsList.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        lists.binding.playlistsList.layout(0, 0, 1920, 3000);
        // Row 1 is playlist "l2"; the choice is picked up when home resumes.
        lists.binding.playlistsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        c.pause().resume();
        await(() -> PlaylistDownloader.account != null && PlaylistDownloader.account.id.equals("l2") && PlaylistDownloader.settings != null);
    }

    @Test
    public void lastChannelPlaysTheLastWatchedChannel() throws Exception {
        MainActivity main = startOffline().get();
        // The first channel of the second live category, saved to history so "last channel" has
        // something to replay.
        app.iptv.Channel last = (app.iptv.Channel) PlaylistDownloader.settings.live.get(1).items.get(0);
        store.addToHistory(last);
        main.findViewById(R.id.menuLastChannel).performClick();
        // BrowseActivity is built from the intent home started, and it starts the player itself
        // during setup.
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(PlayerActivity.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
        // The queue's current slot holds the history channel, matched by URL.
        assertEquals(last.url, ((app.iptv.Channel) PlaylistDownloader.playlist.get(PlaylistDownloader.counter)).url);
    }

    @Test
    public void lastChannelWithNoHistoryStartsNothingLater() throws Exception {
        MainActivity main = startOffline().get();
        main.findViewById(R.id.menuLastChannel).performClick();
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With no history, browse starts no player on its own.
        assertNull(shadowOf(browse).getNextStartedActivity());
        browse.openItem(0);
        assertEquals(PlayerActivity.class.getName(), shadowOf(browse).getNextStartedActivity().getComponent().getClassName());
        new app.ui.BrowseActionHandler(browse, 4).b(3); // the played channel's category
        shadowOf(Looper.getMainLooper()).idle();
        // After the posted work runs, no further activity is started.
        assertNull(shadowOf(browse).getNextStartedActivity());
    }

    @Test
    public void anM3uPlaylistChosenAfterAnXtreamOneDropsItsCounts() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> c = startOffline();
        // Switching to the Xtream playlist fills movieCounts, so the later switch can show that an
        // M3U playlist clears them.
        store.setActivePlaylistId("l2");
        c.pause().resume();
        await(() -> c.get().movieCounts != null);
        store.setActivePlaylistId("l1");
        c.pause().resume();
        await(() -> PlaylistDownloader.account.id.equals("l1") && PlaylistDownloader.settings != null);
        // After the M3U playlist loads, the counts text is empty rather than keeping the Xtream
        // numbers.
        assertEquals("", ((TextView) c.get().findViewById(R.id.mainCounts)).getText().toString());
    }

    @Test
    public void aCancelledPinIsNotAskedAgainOnReturn() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> c = startOffline();
        // Replaces the saved lists with one locked M3U playlist and makes it active, so the next
        // resume asks for its PIN.
        store.saveList("localPl", Arrays.asList(new Playlist("p3", "Kids", StandInServer.url() + "/m3u/demo/demo.m3u", "", true, true)));
        store.setActivePlaylistId("p3");
        c.pause().resume();
        androidx.appcompat.app.AlertDialog pin = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        pin.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c.pause().resume();
        // The latest dialog is still the cancelled one, so no second prompt appeared, and the
        // account stays on "l1".
        assertEquals(pin, ShadowDialog.getLatestDialog());
        assertEquals("l1", PlaylistDownloader.account.id);
    }

    /**
     * Types into the first EditText found in the dialog's window, presses OK and idles the looper
     * so the click's posted work runs.
     */
    private static void enterPin(String pin) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(android.R.id.custom) == null ? findEdit(dialog) : findEdit(dialog);
        field.setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEdit(android.app.Dialog dialog) {
        return (EditText) findFirst(dialog.getWindow().getDecorView(), EditText.class);
    }

    /**
     * Depth-first search that returns the first view that is an instance of type, or null if the
     * tree has none.
     */
    private static android.view.View findFirst(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = findFirst(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void loadErrorOffersRetry() throws Exception {
        MainActivity main = start();
        await(() -> !main.connecting);
        main.loadPlaylist(new Playlist("bad", "Bad", StandInServer.url() + "/m3u/demo/nope.m3u", "", false, true), true);
        // The dialog must be showing with its positive button created before that button can be
        // clicked.
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null
                && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog error = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(error.getButton(DialogInterface.BUTTON_NEUTRAL));
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the retry loads again, forced, and fails again into a new error dialog
        await(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog().isShowing());
        // After the second failure the progress indicator is hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.mainProgress).getVisibility());
    }

    @Test
    public void firstStartAsksTheLanguageThenRestartsInIt() {
        // Without a stored language, the start opens the language list first.
        store.prefs.edit().remove("lang").commit();
        MainActivity main = start();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(0); // English
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", store.prefs.getString("lang", ""));
        assertEquals("en", LanguageManager.currentCode);
    }

    @Test
    public void homeAsksForTheDeviceStateAgainOnReturn() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !c.get().connecting);
        // Overwrites the stored status; resuming asks the backend again and gets "expired" back,
        // which shows the status was re-fetched.
        store.prefs.edit().putString("status", "active").commit();
        c.pause().resume();
        await(() -> store.getAccountStatus().equals("expired"));
    }

    @Test
    public void subscriptionCheckAgainKeepsTheGate() throws Exception {
        SubscriptionActivity sub = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        sub.binding.checkButton.performClick();
        // The button is disabled while the check runs and enabled again once it finishes.
        assertFalse(sub.binding.checkButton.isEnabled());
        await(() -> sub.binding.checkButton.isEnabled());
        assertEquals("Uplata još nije evidentirana.", ShadowToast.getTextOfLatestToast());
        assertTrue(sub.binding.detailsText.getText().toString().contains(store.getDeviceKey()));
        assertFalse(sub.isFinishing());
    }

    @Test
    public void aDueReminderIsShownOnceAndDropped() {
        // One hour ahead, so this reminder is not yet due, while the one starting at 1 ms is long
        // past.
        long later = System.currentTimeMillis() + 3_600_000L;
        store.prefs.edit().putString("reminders", "[{\"title\":\"Football Live\",\"start\":1},{\"title\":\"Later\",\"start\":" + later + "}]").commit();
        app.ui.ReminderTask.checkReminders();
        assertEquals("Počinje: Football Live", ShadowToast.getTextOfLatestToast());
        String left = store.prefs.getString("reminders", "");
        // Only the due reminder is removed; the future one stays stored.
        assertTrue(left.contains("Later") && !left.contains("Football"));
    }
}
