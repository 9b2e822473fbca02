/*
 * Robolectric tests of subtitle search, with the device registered against the server at
 * StandInServer.url() before each test. One test recomputes the hash of a served movie file and
 * compares it with computeOsHash. The others drive PlayerActivity through searchFromThePlayer,
 * then check the listed results, a downloaded and selected text track, and the toast for a refused
 * download. Dialogs are read through ShadowDialog.getLatestDialog, so each step sees whichever
 * dialog opened last.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Tracks;

import com.quanerix.tv.App;
import com.quanerix.tv.R;
import com.quanerix.tv.StandInServer;
import com.quanerix.tv.ui.PlayerActivity;
import com.quanerix.tv.ui.PlayerActivityTest;

import app.iptv.Channel;
import app.iptv.ChannelType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lang.LanguageManager;

/** Subtitle search with the stream's hash, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest {

    @Before
    public void registerDevice() throws Exception {
        App.instance.settings().setServerUrl(StandInServer.url());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> App.instance.api.registerDevice("Test TV", cont));
    }

    @Test
    public void theHashIsComputedFromTwoRangesOfTheServedFile() throws Exception {
        String url = StandInServer.url() + "/movie/demo/demo/1001.mp4";
        byte[] file;
        try (InputStream in = new URL(url).openStream()) {
            file = in.readAllBytes();
        }
        // The expected hash starts at the file length and adds each 8-byte little-endian word of
        // the first and last 64 KiB, with long addition wrapping on overflow. The file must be at
        // least 65536 bytes, or the tail's wrap throws.
        long hash = file.length;
        ByteBuffer head = ByteBuffer.wrap(file, 0, 65536).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer tail = ByteBuffer.wrap(file, file.length - 65536, 65536).order(ByteOrder.LITTLE_ENDIAN);
        while (head.remaining() >= 8) hash += head.getLong();
        while (tail.remaining() >= 8) hash += tail.getLong();
        // %016x prints the sum as 16 zero-padded hex digits, read as unsigned. A URL the server
        // does not serve gives null instead of a hash.
        assertEquals(String.format("%016x", hash), SearchRepositoryKt.computeOsHash(url));
        assertEquals(null, SearchRepositoryKt.computeOsHash(StandInServer.url() + "/movie/nobody/none/1.mp4"));
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Plays the movie with the stand-in's device settings (subs_enabled on), presses the controller's
     * subtitles button and picks the menu's last row, "Pronađi prevod (OpenSubtitles)" (ClickHandler 1
     * runs MenuAction 0, which launches SubtitleMenuJob); waits for the results list.
     */
    private static PlayerActivity searchFromThePlayer(String name, int id) throws Exception {
        StandInServer.load(StandInServer.playlistUrl(true, "demo", "demo"));
        LanguageManager.setLanguage(App.instance, "bs");
        App.instance.api.refreshSettings();
        Channel movie = new Channel(name, StandInServer.url() + "/movie/demo/demo/" + id + ".wav", "", "Action",
                ChannelType.MOVIE, "", "", "", String.valueOf(id), 0, 0L, "", "", 0, 0);
        PlayerActivity a = PlayerActivityTest.play(Arrays.asList(movie), 0).get();
        // A known duration shows the player is prepared before the controls are used.
        PlayerActivityTest.waitUntil(() -> a.player.getDuration() > 0);
        ((ViewGroup) a.binding.playerView.findViewById(R.id.exo_basic_controls)).getChildAt(0).performClick();
        AlertDialog menu = latest();
        // The search entry is the menu's last row, so the index follows the menu's length rather
        // than a fixed number.
        int search = menu.getListView().getCount() - 1;
        menu.getListView().performItemClick(null, search, search);
        // The wait ends once a different dialog with a list view has opened, meaning the results
        // list has replaced the menu as the latest dialog.
        PlayerActivityTest.waitUntil(() -> latest() != menu && latest().getListView() != null);
        return a;
    }

    private static void pick(int row) {
        latest().getListView().performItemClick(null, row, row);
    }

    @Test
    public void thePlayersSubtitlesMenuListsTheSearchResults() throws Exception {
        searchFromThePlayer("Fast Road", 1001);
        ListAdapter rows = latest().getListView().getAdapter();
        // Of the two rows, one matches the stream's hash and carries ✓, and one does not.
        assertEquals(2, rows.getCount());
        assertTrue(rows.getItem(0).toString(), rows.getItem(0).toString().contains("Fast.Road.2021.720p"));
        assertTrue(rows.getItem(0).toString().contains("✓")); // the stream's hash matched
        assertTrue(rows.getItem(1).toString().contains("Fast.Road.2021.hr"));
        assertTrue(!rows.getItem(1).toString().contains("✓")); // made for another file
    }

    @Test
    public void aPickedResultIsDownloadedAndAttachedAsTheTextTrack() throws Exception {
        PlayerActivity a = searchFromThePlayer("Fast Road", 1001);
        pick(0);
        // The download is cached under subs/, named after the result's file id.
        File srt = new File(a.getCacheDir(), "subs/9001.srt");
        // the stream reloads with the file as its text track, which the player's listener then selects
        PlayerActivityTest.waitUntil(() -> srt.length() > 0 && selectedTextTrack(a, "OpenSubtitles · EN"));
        // getSubtitleTrack returns a pair whose second value is the attached subtitle file.
        assertEquals(srt, a.getSubtitleTrack().getSecond());
    }

    private static boolean selectedTextTrack(PlayerActivity a, String label) {
        for (Tracks.Group group : a.player.getCurrentTracks().getGroups()) {
            for (int i = 0; i < group.length; i++) {
                // A track counts only when its label matches and it is selected, so a track that
                // was added but not chosen does not end the wait.
                if (label.equals(group.getTrackFormat(i).label) && group.isTrackSelected(i)) return true;
            }
        }
        return false;
    }

    @Test
    public void aRefusedDownloadShowsTheServersError() throws Exception {
        PlayerActivity a = searchFromThePlayer("Night Chase", 1002);
        assertEquals(1, latest().getListView().getCount()); // Removed.Subtitle, file 9004
        pick(0);
        PlayerActivityTest.waitUntil(() -> "Ovaj prevod više nije dostupan.".equals(ShadowToast.getTextOfLatestToast()));
        // No track is attached when the server refuses the download.
        assertEquals(null, a.getSubtitleTrack());
    }
}
