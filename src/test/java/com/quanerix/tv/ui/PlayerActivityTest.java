package com.quanerix.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.quanerix.tv.App;
import com.quanerix.tv.StandInServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.iptv.Channel;
import app.iptv.ChannelType;
import app.iptv.PlaylistDownloader;
import app.ui.ListEntry;
import app.ui.PlayerHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import data.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @org.junit.Before
    public void sourceLanguage() {
        lang.LanguageManager.setLanguage(com.quanerix.tv.App.instance, "bs");
    }

    private AppSettings store;

    @Before
    public void setUp() throws Exception {
        StandInServer.load(StandInServer.playlistUrl(true, "demo", "demo"));
        store = App.instance.settings();
    }

    /**
     * Shared with the other screen tests: it idles the main looper and sleeps 25 ms up to 600
     * times, then asserts so a timeout fails the test.
     */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("condition not reached in time", done.getAsBoolean());
    }

    /**
     * Example: ("News One", "live", 101, LIVE, 2) gives <server>/live/demo/demo/101.ts with 2
     * archive days; other types get a ".wav" file.
     */
    static Channel channel(String name, String kind, int id, ChannelType type, int archiveDays) {
        String ext = type == ChannelType.LIVE ? "ts" : "wav";
        return new Channel(name, StandInServer.url() + "/" + kind + "/demo/demo/" + id + "." + ext, "", "News",
                type, "", "", "", String.valueOf(id), archiveDays, 0L, "", "", 0, 0);
    }

    /**
     * Only the first channel has archive days, which is why it alone shows the archive badge and
     * the "⏪" mark.
     */
    static List<Channel> live() {
        return Arrays.asList(channel("News One", "live", 101, ChannelType.LIVE, 2),
                channel("News Two", "live", 102, ChannelType.LIVE, 0), channel("# NEWS #", "live", 103, ChannelType.LIVE, 0));
    }

    /** Plays the queue as the screens do (PlayerHelper.playChannel) and opens the screen it starts. */
    public static ActivityController<PlayerActivity> play(List<Channel> queue, int index) {
        // A bare host activity gives playChannel something to start from, so the intent can be
        // read back from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerHelper.playChannel(host, queue, index);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerActivity.class, started).setup();
    }

    static boolean key(PlayerActivity a, int code) {
        // Only ACTION_DOWN is sent, which is enough for the handling these tests check.
        return a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void liveChannelShowsInfoPanelAndEpg() throws Exception {
        PlayerActivity a = play(live(), 0).get();
        assertNotNull(a.player);
        assertEquals(View.VISIBLE, a.binding.infoPanel.getVisibility());
        assertEquals("News One", a.binding.infoName.getText().toString());
        assertEquals("1", a.binding.infoNumber.getText().toString());
        assertEquals(View.VISIBLE, a.binding.infoArchiveBadge.getVisibility());
        // the EPG now/next of stream 101 from get_short_epg
        waitUntil(() -> a.binding.infoProgram.getText().toString().contains(" – "));
        assertTrue(a.binding.infoProgramTime.getText().toString().contains("min"));
        // PlaylistDownloader.status holds the channel now playing.
        assertEquals("101", ((Channel) PlaylistDownloader.status).streamId);
        assertNull(cast.CastManager.castContext); // no Play services here: the cast context stays null, playback local
    }

    @Test
    public void zapsByChannelKeyAndByTypedNumber() throws Exception {
        PlayerActivity a = play(live(), 0).get();
        key(a, KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals(1, a.currentIndex);
        key(a, KeyEvent.KEYCODE_CHANNEL_DOWN);
        key(a, KeyEvent.KEYCODE_CHANNEL_DOWN);
        // From index 2, up wraps forward; from 1, down twice goes 1 → 0 → 2, wrapping at the
        // start.
        assertEquals(2, a.currentIndex); // wraps to the last channel
        key(a, KeyEvent.KEYCODE_1);
        assertEquals("1", a.binding.channelNumber.getText().toString());
        assertEquals(2, a.currentIndex); // applied only 1.5 s after the last digit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // After the 1.5 s delay, typed "1" selects index 0, since channel numbers start at 1.
        assertEquals(0, a.currentIndex);
        assertEquals(View.GONE, a.binding.channelNumber.getVisibility());
        // Only three channels exist, so number 9 leaves index 0 unchanged.
        key(a, KeyEvent.KEYCODE_9); // no channel 9: ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(0, a.currentIndex);
    }

    @Test
    public void channelAndCategoryPanels() throws Exception {
        PlayerActivity a = play(live(), 1).get();
        key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, a.binding.channelPanel.getVisibility());
        assertEquals(3, a.getChannelAdapter().items.size());
        assertEquals("News One  ⏪", ((ListEntry) a.getChannelAdapter().items.get(0)).title);
        // The playing channel, index 1, is the highlighted row.
        assertEquals(1, a.getChannelAdapter().selectedIndex);
        waitUntil(() -> a.binding.channelList.hasFocus());
        key(a, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(View.VISIBLE, a.binding.categoryPanel.getVisibility());
        assertTrue(((ListEntry) a.getCategoryAdapter().items.get(0)).title.endsWith("Favoriti"));
        assertTrue(a.getCategoryAdapter().items.size() > 1);
        // a category row loads that category's channels into the channel panel
        String group = a.getFavoriteItems().get(0).name;
        // Row 0 is favourites, so row 1 is the first category, whose name the channel panel then
        // shows as its title.
        a.onCatClick(1);
        waitUntil(() -> group.equals(a.binding.groupTitle.getText().toString()) && a.getChannelAdapter().items.size() > 0);
        assertEquals(View.GONE, a.binding.categoryPanel.getVisibility());
        // a channel row plays that channel, its list becoming the queue
        a.onListClick(0);
        assertEquals(View.GONE, a.binding.channelPanel.getVisibility());
        assertEquals(a.getVisibleChannels().get(0), a.currentChannel());
    }

    @Test
    public void liveErrorsRetryAsHlsThenBackOffThenShowTheError() throws Exception {
        PlayerActivity a = play(live(), 0).get();
        a.player.removeListener(a.playerListener); // only the errors given here
        PlaybackException retryable = new PlaybackException("bad status", null, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS);
        a.playerListener.onPlayerError(retryable);
        // The first retryable error replays the stream and sets resumeEnabled.
        assertTrue(a.resumeEnabled); // played again, forced to HLS
        for (int i = 1; i <= 4; i++) {
            a.playerListener.onPlayerError(retryable);
            // Each later error raises channelOffset by one; after the fourth, the error view shows
            // the count "(4)".
            assertEquals(i, a.channelOffset);
        }
        assertEquals(View.VISIBLE, a.binding.errorView.getVisibility());
        assertTrue(a.binding.errorView.getText().toString().contains("(4)"));
        a.playerListener.onPlaybackStateChanged(Player.STATE_READY);
        // Reaching STATE_READY resets the counter and hides the error.
        assertEquals(0, a.channelOffset);
        assertEquals(View.GONE, a.binding.errorView.getVisibility());
    }

    @Test
    public void vodResumesFromSavedPositionAndSavesItOnStop() throws Exception {
        Channel movie = channel("Fast Road", "movie", 1001, ChannelType.MOVIE, 0);
        // The stored 125 000 ms shows in the toast as "2:05".
        store.putPosition(125_000L, movie.url);
        ActivityController<PlayerActivity> c = play(Arrays.asList(movie), 0);
        PlayerActivity a = c.get();
        assertEquals("Nastavljeno od 2:05", ShadowToast.getTextOfLatestToast()); // shown as the player seeks there
        waitUntil(() -> a.player.getDuration() > 0);
        a.player.seekTo(2_000L);
        // Stopping the activity stores the current position, 2000 ms, under the movie's URL.
        c.pause().stop();
        assertEquals(2_000L, ((android.content.SharedPreferences) store.prefs).getLong(movie.url, -1L));
    }

    @Test
    public void nextEpisodeStartsWhenOneEnds() throws Exception {
        Channel e1 = channel("E1", "series", 2001101, ChannelType.SERIES, 0);
        Channel e2 = channel("E2", "series", 2001102, ChannelType.SERIES, 0);
        store.putPosition(90_000L, e1.url);
        PlayerActivity a = play(Arrays.asList(e1, e2), 0).get();
        waitUntil(() -> a.player.getDuration() > 0);
        a.player.seekTo(a.player.getDuration()); // played to its end
        a.playerListener.onPlaybackStateChanged(Player.STATE_ENDED);
        assertEquals(1, a.currentIndex);
        // Reaching the end clears the finished episode's stored position to 0, so it is not
        // resumed next time.
        assertEquals(0L, ((android.content.SharedPreferences) store.prefs).getLong(e1.url, -1L));
        a.playerListener.onPlaybackStateChanged(Player.STATE_ENDED); // the last one: stays
        assertEquals(1, a.currentIndex);
    }

    @Test
    public void externalPlayerGetsTheStream() {
        ((android.content.SharedPreferences) store.prefs).edit().putString("player", "vlc").apply();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Channel> queue = live();
        PlayerHelper.playChannel(host, queue, 1);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("org.videolan.vlc", started.getPackage());
        assertEquals(queue.get(1).url, started.getDataString());
        assertEquals("News Two", started.getStringExtra("title"));
    }

    @Test
    public void nowPlayingPingAndStoppedPing() throws Exception {
        // registered as the start registers the device, so the app holds the key the backend gave
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> App.instance.api.registerDevice("Test TV", cont));
        ActivityController<PlayerActivity> c = play(live(), 1);
        waitUntil(() -> pings().contains("\"News Two\""));
        // Splitting on "mac" gives one more piece than there are occurrences, so a growing length
        // means a new ping was recorded.
        int before = pings().split("\"mac\"").length;
        c.pause().stop();
        waitUntil(() -> pings().split("\"mac\"").length > before);
        String last = pings().substring(pings().lastIndexOf("\"mac\""));
        // The ping sent on stop no longer names the channel.
        assertTrue(last, !last.contains("News Two"));
    }

    /**
     * Any read failure returns "", so waitUntil keeps polling instead of throwing.
     */
    static String pings() {
        try (InputStream in = new URL(StandInServer.url() + "/api/device/pings").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
