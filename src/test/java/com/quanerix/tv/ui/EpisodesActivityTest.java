/*
 * Robolectric tests for the episodes screen. Each test first sets shared static state: the loaded
 * playlist or repository in PlaylistDownloader, and the show in EpisodesActivity.pendingShow. Only
 * then is the activity built, because the screen reads that state on creation. The first test
 * checks the season and episode lists, then that picking an episode queues its whole season into
 * PlaylistDownloader's shared playlist with the counter on the chosen index. It also checks the
 * favourite button. The second test points the repository at a dead port and expects a localized
 * error toast plus an empty-season placeholder.
 */
package com.quanerix.tv.ui;

import static com.quanerix.tv.ui.PlayerActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quanerix.tv.App;
import com.quanerix.tv.StandInServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.iptv.Channel;
import app.iptv.Episode;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;
import app.iptv.StreamItem;
import app.iptv.XtreamClient;
import app.ui.EpisodesCallback;
import app.ui.ListEntry;

@RunWith(RobolectricTestRunner.class)
public class EpisodesActivityTest {
    /**
     * Runs before each test so the asserted texts ("Sezona", "Greška…", "Nema epizoda") come from
     * the Bosnian strings.
     */
    @org.junit.Before
    public void sourceLanguage() {
        lang.LanguageManager.setLanguage(com.quanerix.tv.App.instance, "bs");
    }

    @Test
    public void seasonsAndEpisodesListedAndAnEpisodePlaysWithTheRestOfItsSeason() throws Exception {
        StandInServer.load(StandInServer.playlistUrl(true, "demo", "demo"));
        // The activity takes its show from this static when it is created, so it has to be set
        // before buildActivity.
        EpisodesActivity.pendingShow = new StreamItem("Harbour Town", "", "", new ArrayList(), "2001", "");
        EpisodesActivity a = Robolectric.buildActivity(EpisodesActivity.class).setup().get();
        // Seasons arrive asynchronously, so this polls until they do, idling the main looper and
        // failing after 600 tries.
        waitUntil(() -> !a.seasons.isEmpty());
        assertTrue(((ListEntry) a.seasonAdapter.items.get(0)).title.startsWith("Sezona"));
        assertTrue(a.episodes.size() > 1);
        assertEquals(a.episodes.size(), a.episodeAdapter.items.size());
        // the second episode of the season plays, the season's episodes queued
        new EpisodesCallback(a, 0).b(1);
        assertEquals(PlayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Trace for index 1: the queue holds every episode of the season, the counter is 1, and
        // slot 1 holds that episode's channel.
        assertEquals(a.episodes.size(), PlaylistDownloader.playlist.size());
        assertEquals(1, PlaylistDownloader.counter);
        assertEquals(((Episode) a.episodes.get(1)).channel, PlaylistDownloader.playlist.get(1));
        // the favourite button toggles the series
        a.binding.favoriteButton.performClick();
        assertTrue(a.binding.favoriteButton.getText().toString().startsWith("★"));
    }

    @Test
    public void loadErrorIsToasted() throws Exception {
        App.instance.settings().setServerUrl(StandInServer.url());
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort(); // a free port, closed again: nothing listens there
        }
        // Swaps the shared repository for one whose Xtream client targets the closed port, so the
        // episode request fails with a connection error.
        PlaylistDownloader.settings = new PlaylistRepository(Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), new XtreamClient("http://127.0.0.1:" + closed, "demo", "demo", ""));
        EpisodesActivity.pendingShow = new StreamItem("Nowhere", "", "", new ArrayList(), "1", "");
        EpisodesActivity a = Robolectric.buildActivity(EpisodesActivity.class).setup().get();
        // The failure reaches the UI as a toast posted later, so the test waits for any toast
        // before reading its text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Greška pri učitavanju epizoda"));
        // On failure the season list is left with a single placeholder row.
        assertEquals("Nema epizoda", ((ListEntry) a.seasonAdapter.items.get(0)).title);
    }
}
