/*
 * Robolectric tests drive PlaylistsActivity through its grid, its dialogs and its header button,
 * then check the AppSettings store, toasts and started intents. setUp points the store at
 * StandInServer and seeds one server playlist under "srvPl" and two local ones under "localPl", so
 * the grid starts with four tiles: the server entry, then the local ones, then the add tile.
 * Helpers start the activity and idle the main looper, force a layout so grid view holders exist,
 * and read tile text by resource name. The sync test registers the device first and polls until
 * the backend's playlists replace the seeded server entry.
 */
package com.quanerix.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.iptv.Playlist;
import com.quanerix.tv.App;
import com.quanerix.tv.R;
import com.quanerix.tv.StandInServer;
import data.AppSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The playlists screen against the stand-in server (the device stays unregistered unless a test registers it). */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsActivityTest {
    /**
     * Re-read in setUp; the activity reads the same store, so what the tests assert is what the
     * screen wrote.
     */
    private AppSettings store;

    @Before
    public void setUp() {
        store = App.instance.settings();
        // Backend calls from the screen go to StandInServer, and this URL is also the expected
        // prefix of the manage link.
        store.setServerUrl(StandInServer.url());
        // The single server entry shows first in the grid, with a lock prefix, and the screen
        // refuses to delete it on long press.
        store.saveList("srvPl", Arrays.asList(new Playlist("s1", "Server list", "http://h/get.php?u=1", "", true, false)));
        // Local order is l1 then l2; the delete test expects only l2 to remain, and a newly added
        // list lands at index 2.
        store.saveList("localPl", Arrays.asList(new Playlist("l1", "Mine", "http://h/a.m3u", "", false, true),
                new Playlist("l2", "Other", "http://h/b.m3u", "", false, true)));
    }

    /**
     * Checks the condition before each pass, so it returns at once if it already holds; otherwise
     * idles and sleeps 50 ms up to 600 times (about 30 s), then asserts once more so a timeout
     * fails with "timed out".
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            // Main-looper tasks posted from background work, such as adapter updates, run only
            // when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.call());
    }

    /**
     * With add set to true the add dialog is already open after start, which
     * addXtreamRefusesEachMissingField relies on.
     */
    private static PlaylistsActivity start(boolean add) {
        Intent intent = new Intent(App.instance, PlaylistsActivity.class).putExtra("add", add);
        PlaylistsActivity activity = Robolectric.buildActivity(PlaylistsActivity.class, intent).setup().get();
        // Flushes work posted during create and resume so the adapter is filled before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Measures at an exact 1920x3000 and lays the grid out so RecyclerView binds view holders;
     * without this the holder lookup has nothing to return.
     */
    private static View tile(PlaylistsActivity activity, int position) {
        RecyclerView grid = activity.binding.playlistsList;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1920, 3000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, String idName) {
        // The id is resolved from its name at runtime, so callers pass "playlistName" rather than
        // an R constant.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void gridListsServerThenLocalThenAddAndChoosesActive() {
        PlaylistsActivity activity = start(false);
        // Four items: one server list, two local lists and the trailing add tile.
        assertEquals(4, activity.adapter.getItemCount());
        // Only the server entry carries the lock prefix; local names are shown as saved.
        assertEquals("🔒 Server list", text(tile(activity, 0), "playlistName"));
        assertEquals("Mine", text(tile(activity, 1), "playlistName"));
        assertEquals("Other", text(tile(activity, 2), "playlistName"));
        assertEquals(View.VISIBLE, tile(activity, 3).findViewById(R.id.playlistAdd).getVisibility());
        // Position 2 is the second local list, "Other", whose id is l2; choosing it makes it
        // active and closes the screen.
        tile(activity, 2).performClick();
        assertEquals("l2", store.getActivePlaylistId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressDeletesLocalAfterConfirmAndRefusesServer() {
        PlaylistsActivity activity = start(false);
        // Position 1 is l1; the long press opens a confirmation, and nothing is deleted until its
        // positive button is clicked.
        tile(activity, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the refresh that follows the delete reach the adapter before the counts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("l2"), ids(store.getLocalPlaylists()));
        assertEquals(3, activity.adapter.getItemCount());
        // Position 0 is still the server list; the refusal toast appears and its stored list keeps
        // its single entry.
        tile(activity, 0).performLongClick();
        assertEquals("Playlists from the web page are deleted on the web page.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.playlists("srvPl", false).size());
    }

    /**
     * Keeps list order, so the assertion also checks which entry was removed, not just how many
     * remain.
     */
    private static List<String> ids(List<Playlist> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i).id;
        return Arrays.asList(out);
    }

    /**
     * The add tile is always the last adapter position, so getItemCount() - 1 finds it whatever
     * the number of playlists.
     */
    private static AlertDialog addDialog(PlaylistsActivity activity) {
        tile(activity, activity.adapter.getItemCount() - 1).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void type(AlertDialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    @Test
    public void addM3uChecksTheUrlAndNamesItLista() {
        PlaylistsActivity activity = start(false);
        AlertDialog dialog = addDialog(activity);
        // A scheme other than http or https is refused with a toast.
        type(dialog, R.id.urlInput, "ftp://nowhere");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("The URL must start with http:// or https://", ShadowToast.getTextOfLatestToast());
        // After a refused URL the dialog stays open, so the user can correct the input without
        // reopening it.
        assertTrue(dialog.isShowing());
        String url = StandInServer.playlistUrl(false, "demo", "demo");
        type(dialog, R.id.urlInput, url);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Index 2 because l1 and l2 come before the new entry.
        Playlist added = store.getLocalPlaylists().get(2);
        // With two local lists already saved, the default name for the new entry is "Playlist 3".
        assertEquals("Playlist 3", added.name);
        assertEquals(url, added.url);
        assertEquals(added.id, store.getActivePlaylistId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addXtreamRefusesEachMissingField() {
        PlaylistsActivity activity = start(true);
        // start(true) already showed the add dialog, so the latest dialog is that one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Switching to the host, user and password form hides the single URL field.
        dialog.findViewById(R.id.btnUrl).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.urlInput).getVisibility());
        type(dialog, R.id.backEpgInput, "Demo");
        String[][] tries = {{"stand-in", "demo", "demo"}, {StandInServer.url() + "/", "", "demo"}, {StandInServer.url(), "demo", ""}};
        for (String[] t : tries) {
            type(dialog, R.id.aliasInput, t[0]);
            type(dialog, R.id.urlInput2, t[1]);
            type(dialog, R.id.btnAdd, t[2]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals("Enter the host (http://…), user name and password", ShadowToast.getTextOfLatestToast());
            assertEquals(2, store.getLocalPlaylists().size());
        }
        // After the loop aliasInput still holds StandInServer.url() from the last row, so filling
        // both remaining fields completes a valid form.
        type(dialog, R.id.urlInput2, "demo");
        type(dialog, R.id.btnAdd, "demo");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Playlist added = store.getLocalPlaylists().get(2);
        assertEquals("Demo", added.name);
        // The stored URL equals playlistUrl(false, "demo", "demo"), so the host, user and password
        // fields are combined into that URL.
        assertEquals(StandInServer.playlistUrl(false, "demo", "demo"), added.url);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void headerButtonOpensTheManageLinkOrShowsItAsQr() {
        // The key contains a space so the test can check how the manage link encodes it.
        store.prefs.edit().putString("deviceKey", "K 1").commit();
        PlaylistsActivity activity = start(false);
        activity.binding.addButton.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The query is form-encoded: each ':' of the MAC becomes %3A and the space in "K 1"
        // becomes '+', giving key=K+1.
        assertEquals(StandInServer.url() + "/manage?mac=" + store.getMac().replace(":", "%3A") + "&key=K+1", open.getDataString());
        // with no browser the link is drawn as a QR code
        shadowOf(App.instance).checkActivities(true);
        // With activity resolution checked and no browser registered, the click falls back to a
        // dialog showing the link as a QR image.
        activity.binding.addButton.performClick();
        AlertDialog qr = (AlertDialog) ShadowDialog.getLatestDialog();
        // The QR image is the first child of the AlertDialog's custom panel; a non-null drawable
        // means a code was drawn.
        ImageView code = (ImageView) ((android.view.ViewGroup) qr.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertNotNull(code.getDrawable());
    }

    @Test
    public void licenceBlockForEachStatus() {
        PlaylistsActivity activity = start(false);
        String[][] cases = {
                {"active", "0", "", "Your device is activated", "Lifetime licence."},
                {"trial", String.valueOf(System.currentTimeMillis() + 3 * 86_400_000L - 60_000), "", "Your device is in the trial period", "You can use the app for free for 3 more days."},
                {"expired", "0", "15 EUR", "The trial period has ended", "Activate the device – lifetime licence 15 EUR."},
                {"", "0", "", "Server unavailable", "Check your internet connection."}};
        // Columns: status, expiry in ms, price, expected title, expected text; an empty status
        // reads as the server being unavailable.
        for (String[] c : cases) {
            // The device key passed here is empty, which is why the device id line shows a dash at
            // the end.
            store.saveRegistration("", c[0], Long.parseLong(c[1]), "Living room", "Premium", c[2]);
            activity.updateLicenseInfo();
            assertEquals(c[3], activity.binding.statusTitle.getText().toString());
            assertEquals(c[4], activity.binding.statusText.getText().toString());
        }
        // Account and plan come from the fourth and fifth arguments of saveRegistration and are
        // the same in every case.
        assertEquals("Living room", activity.binding.accountText.getText().toString());
        assertEquals("Premium", activity.binding.planText.getText().toString());
        assertEquals("—", activity.binding.deviceIdText.getText().toString());
    }

    /**
     * After registration the backend supplies two server lists that replace the seeded one, so the
     * grid grows to five items: two server, two local, one add tile.
     */
    @Test
    public void serverPlaylistsAreSyncedFromTheBackend() throws Exception {
        // This api object is app.settings.AppSettings, not the data.AppSettings store, so its name
        // is fully qualified.
        app.settings.AppSettings api = App.instance.api;
        // runBlocking lets Java call the suspend function: the lambda receives the continuation
        // and passes it to registerDevice.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.registerDevice("Test TV", cont));
        PlaylistsActivity activity = start(false);
        // The sync runs after start, so the test polls until the fifth item appears rather than
        // checking at once.
        await(() -> activity.adapter.getItemCount() == 5);
        assertEquals("Demo Xtream", text(tile(activity, 0), "playlistName"));
        // Only one of the two synced lists gets the lock prefix, so the prefix is not added to
        // every server entry.
        assertEquals("🔒 Locked M3U", text(tile(activity, 1), "playlistName"));
        assertEquals("Mine", text(tile(activity, 2), "playlistName"));
    }
}
