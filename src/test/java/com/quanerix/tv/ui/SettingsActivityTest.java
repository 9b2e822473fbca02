/*
 * Tests SettingsActivity by clicking each tile of its settings grid and reading the written pref
 * back through the code that uses it: LanguageManager, ThemeManager, IndexUtils.getGroups, the
 * playlist loader and PlaylistDownloader. setUp points the server at StandInServer, clears the
 * static PlaylistDownloader.settings and builds the activity; tests that need categories install a
 * three-group repository themselves. Helpers click a tile by position, idle the looper, then act
 * on the latest dialog: pick a list row, press a button, or type into its first EditText and
 * confirm. Tile positions follow the order populateSettings builds, so adding or moving a tile
 * changes the numbers these tests use.
 */
package com.quanerix.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.iptv.Channel;
import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import app.iptv.Playlist;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistLoaderKt;
import app.iptv.PlaylistRepository;
import app.ui.CardType;
import app.ui.ProviderException;
import app.ui.ThemeManager;
import com.quanerix.tv.App;
import com.quanerix.tv.R;
import com.quanerix.tv.StandInServer;
import com.sun.net.httpserver.HttpServer;
import data.AppSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lang.LanguageManager;

/** Each settings tile, clicked on the screen, and the pref it writes read back by the code that uses it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private AppSettings store;
    private SettingsActivity activity;

    @Before
    public void setUp() {
        store = App.instance.settings();
        store.setServerUrl(StandInServer.url());
        // Clears the static repository so one test's categories do not reach the next; tests that
        // need categories set it again.
        PlaylistDownloader.settings = null;
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** The tile at a grid position (order as populateSettings builds it). */
    private View holder(int position) {
        RecyclerView grid = (RecyclerView) activity.b.fourth;
        // An exact 1920x6000 layout lets the grid bind holders for tile positions up to 24, the
        // highest these tests use.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1920, 6000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tile(int position) {
        // Idling after the click lets dialogs and started activities posted by the tile appear
        // before the helpers look for them.
        holder(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks a row of the latest list dialog. */
    private static void pick(int row) {
        ListView list = dialog().getListView();
        // No row view is passed; the position and the id are both the row index.
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(String text) {
        AlertDialog input = dialog();
        ((EditText) find(input.getWindow().getDecorView())).setText(text);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v) {
        // Depth-first, children in order; returns null when the tree has no EditText.
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static PlaylistRepository repository() {
        List<ChannelGroup> live = new ArrayList<>();
        // Three empty live groups in the order News, Sport, Kids; sorting and hiding tests read
        // their names back.
        for (String name : new String[]{"News", "Sport", "Kids"}) live.add(new ChannelGroup(name, new ArrayList()));
        return new PlaylistRepository(live, new ArrayList<>(), new ArrayList<>(), null);
    }

    private static List<String> names(Iterable<ChannelGroup> groups) {
        List<String> out = new ArrayList<>();
        for (ChannelGroup g : groups) out.add(g.name);
        return out;
    }

    @Test
    public void languageTileSwitchesTheUiToGermanAndRestartsInIt() {
        // Starting from "bs" makes the switch to German a real change.
        LanguageManager.setLanguage(App.instance, "bs");
        tile(0);
        pick(12); // Deutsch
        assertEquals("de", LanguageManager.currentCode);
        assertEquals("de", store.prefs.getString("lang", ""));
        // The tile restarts the app at MainActivity with FLAG_ACTIVITY_CLEAR_TASK, so no screen
        // from the old language stays in the task.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The rebuilt home screen shows its settings label in German.
        assertEquals("Einstellungen", ((TextView) home.findViewById(R.id.menuSettings)).getText().toString());
    }

    @Test
    public void themeTileStoresTheThemeAndItsColoursStyleTheCards() {
        tile(1);
        pick(2); // 0 is "default", then the themes in order: midnight, cinema...
        assertEquals("cinema", store.prefs.getString("theme", ""));
        // loadSavedTheme reads the "theme" pref back and returns the theme object whose colours
        // the card drawable uses.
        ProviderException theme = ThemeManager.loadSavedTheme(store);
        assertEquals("Cinema Red", theme.name);
        StateListDrawable card = ThemeManager.instance.createStateDrawable(activity, theme, CardType.BUTTON, false);
        // In the empty state the card shows its base GradientDrawable filled with the theme's card
        // colour; when focused it shows the first accent gradient colour.
        card.setState(new int[0]);
        Drawable base = card.getCurrent();
        assertEquals(theme.cardColor, ((GradientDrawable) base).getColor().getDefaultColor());
        card.setState(new int[]{android.R.attr.state_focused});
        assertEquals(theme.accentGradient[0], ((GradientDrawable) card.getCurrent()).getColors()[0]);
    }

    @Test
    public void pinTileNeedsTheOldPinAndFourDigits() {
        // Each change asks for the current PIN first and then for the new one.
        tile(4);
        answer("0000");
        // Three digits are refused and the stored PIN stays "0000".
        answer("123");
        assertEquals("The PIN must have 4 digits", ShadowToast.getTextOfLatestToast());
        // The default "0000" also covers the pref never having been written.
        assertEquals("0000", store.prefs.getString("ppin", "0000"));
        tile(4);
        answer("0000");
        answer("4321");
        assertEquals("4321", store.prefs.getString("ppin", ""));
        tile(4);
        // After the change the old PIN "0000" is refused.
        answer("0000");
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hiddenCategoryTileHidesItFromTheListAndShowAllBringsItBack() {
        PlaylistRepository repo = repository();
        PlaylistDownloader.settings = repo;
        tile(6);
        // In the multi-choice list, row 1 is Sport; the positive button saves it as hidden.
        pick(1);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("News", "Kids"), names(index.IndexUtils.getGroups(store, ChannelType.LIVE, repo.live)));
        tile(6);
        // The neutral button clears every hidden category for the type.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(store.getHiddenCategories(ChannelType.LIVE).isEmpty());
        PlaylistDownloader.settings = null;
        // With no repository loaded the tile only shows a toast.
        tile(7);
        assertEquals("Load a playlist first (home screen).", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortTilesOrderCategoriesAndChannels() {
        PlaylistRepository repo = repository();
        PlaylistDownloader.settings = repo;
        // The first list chooses the content type, the second the sort.
        tile(11);
        pick(0); // Live TV
        pick(2); // Z – A
        assertEquals("za", store.getCategorySort(ChannelType.LIVE));
        // With "za" the groups come out in reverse name order: Sport, News, Kids.
        assertEquals(Arrays.asList("Sport", "News", "Kids"), names(index.IndexUtils.getGroups(store, ChannelType.LIVE, repo.live)));
        tile(12);
        pick(3); // custom: asks for the category whose channels to order
        assertEquals("custom", store.prefs.getString("sort", ""));
        // Row 0 is "Sport", which is also the first category under the Z–A order set just before.
        pick(0);
        Intent reorder = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReorderActivity.class.getName(), reorder.getComponent().getClassName());
        assertEquals("Sport", reorder.getStringExtra("cat"));
    }

    @Test
    public void liveFormatTileChangesTheBuiltStreamUrl() throws Exception {
        tile(9);
        pick(1);
        // Row 1 of the live format list stores "m3u8".
        assertEquals("m3u8", store.prefs.getString("liveFmt", ""));
        Playlist playlist = new Playlist("x1", "Demo", StandInServer.playlistUrl(true, "demo", "demo"), "", false, true);
        // Loads a playlist from StandInServer through the suspend loader, then one category, so
        // the channel URLs are built with the stored format.
        PlaylistRepository repo = (PlaylistRepository) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> PlaylistLoaderKt.loadPlaylist(playlist, store, App.instance, true, cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.loadCategory(ChannelType.LIVE, repo.live.get(0), cont));
        // The built stream URL ends with the "m3u8" format set above.
        assertTrue(((Channel) repo.live.get(0).items.get(0)).url.endsWith("/live/demo/demo/101.m3u8"));
    }

    @Test
    public void historyAndCacheTilesClearWhatTheySay() throws Exception {
        store.addToHistory(new Channel("News One", "http://h/live/1.ts", "", "News", ChannelType.LIVE));
        store.addToHistory(new Channel("Film", "http://h/movie/2.mkv", "", "Action", ChannelType.MOVIE));
        tile(19);
        // The history tile clears live history only; the movie entry stays.
        assertTrue(store.getHistory(ChannelType.LIVE).isEmpty());
        assertEquals(1, store.getHistory(ChannelType.MOVIE).size());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        File dir = activity.getFilesDir();
        // Two files with cache-style names and one other file are placed in the files directory.
        for (String name : new String[]{"pl_x1.m3u", "xt_abc_live.json", "keep.txt"}) new File(dir, name).createNewFile();
        PlaylistDownloader.settings = repository();
        tile(23);
        assertFalse(new File(dir, "pl_x1.m3u").exists());
        assertFalse(new File(dir, "xt_abc_live.json").exists());
        // The cache tile deletes the two cache-style files, keeps keep.txt and drops the loaded
        // repository.
        assertTrue(new File(dir, "keep.txt").exists());
        assertEquals(null, PlaylistDownloader.settings);
    }

    @Test
    public void userAgentTileIsSentWithPlaylistDownloads() throws Exception {
        tile(22);
        // Leading and trailing spaces are trimmed: "  MyTV/2.0 " is stored as "MyTV/2.0", and the
        // tile shows the stored value.
        answer("  MyTV/2.0 ");
        assertEquals("MyTV/2.0", store.getUserAgent());
        assertEquals("MyTV/2.0", ((TextView) holder(22).findViewById(com.quanerix.tv.R.id.rowTextValue)).getText().toString());
        // a probe in front of the stand-in server records the header the download sends
        String[] seen = new String[1];
        // Port 0 binds a free port on loopback; the handler stores the User-Agent it received and
        // answers with a one-channel M3U.
        HttpServer probe = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        probe.createContext("/", exchange -> {
            // A one-element array lets the handler lambda hand the header back to the test.
            seen[0] = exchange.getRequestHeaders().getFirst("User-Agent");
            byte[] body = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",One\nhttp://h/1.ts\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        probe.start();
        try {
            PlaylistDownloader.downloadPlaylist("http://127.0.0.1:" + probe.getAddress().getPort() + "/get.php",
                    new File(activity.getFilesDir(), "pl_ua.m3u"), store.userAgent());
        } finally {
            // Stopped in finally so the port is released even if the download throws.
            probe.stop(0);
        }
        assertEquals("MyTV/2.0", seen[0]);
    }

    @Test
    public void toggleAndChoiceTilesWriteTheirPrefs() {
        tile(10);
        pick(1);
        // Row 1 of the player list stores "vlc".
        assertEquals("vlc", store.getPlayerType());
        tile(13);
        pick(1);
        // Row 1 of the clock list turns off the 24-hour clock.
        assertFalse(store.use24HourClock());
        boolean arrows = store.isArrowSwitchEnabled();
        tile(16);
        // This tile toggles, so the value after the click is the opposite of the one read before
        // it.
        assertEquals(!arrows, store.isArrowsSwitch());
        tile(17);
        assertTrue(store.isFastHandoff());
        tile(18);
        assertTrue(store.prefs.getBoolean("autoPrev", false));
        tile(15);
        assertTrue(store.prefs.getBoolean("autoStart", false));
        tile(14);
        pick(3);
        assertEquals("large", store.prefs.getString("uiScale", ""));
        // Changing the UI scale finishes the settings screen.
        assertTrue(activity.isFinishing());
        tile(2);
        assertEquals(PlaylistsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tile(3);
        // Tile 3 opens the playlists screen with add set to true, so the add dialog opens at once.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("add", false));
    }

    @Test
    public void statusLinesAndAboutShowTheDevice() throws Exception {
        store.saveRegistration("KEY9", "expired", 0L, "", "", "");
        // populateSettings rebuilds the status lines from the registration just saved.
        activity.populateSettings();
        assertEquals("MAC address: " + store.getMacAddress() + "\nDevice Key: KEY9", ((TextView) activity.b.second).getText().toString());
        // The third status line ends with the manage page address on the configured server.
        assertTrue(((TextView) activity.b.third).getText().toString().endsWith(StandInServer.url() + "/manage"));
        tile(24);
        // The About dialog appears only after its refresh finishes, so the test polls up to 300
        // times at 50 ms.
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Device Key: KEY9\n"));
    }

    private static boolean aboutShown() {
        // Checks every dialog shown so far, not only the latest, for one whose message mentions
        // the device key.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView message = shown.findViewById(android.R.id.message);
            if (message != null && message.getText().toString().contains("Device Key")) return true;
        }
        return false;
    }

    @Test
    public void aboutClosedWhileItsRefreshRunsShowsNoDialog() throws Exception {
        // a backend that takes the refresh and answers nothing until it is closed
        java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        store.setServerUrl("http://127.0.0.1:" + silent.getLocalPort());
        // A new activity is built after the server URL change, so its About refresh goes to the
        // silent socket.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = screen.get();
        holder(24).performClick();
        // The screen is destroyed while the refresh is still waiting.
        screen.pause().stop().destroy();
        // Closing the socket ends the pending request.
        silent.close();
        // Polls for up to about 2 s; the test passes only if no About dialog is shown after the
        // screen is gone.
        for (int i = 0; i < 40 && !aboutShown(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(aboutShown());
    }
}
