package com.quanerix.tv.ui;

import static com.quanerix.tv.ui.PlayerActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import com.quanerix.tv.App;
import com.quanerix.tv.StandInServer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.iptv.Channel;
import app.iptv.PlaylistRepository;
import data.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {
    @org.junit.Before
    public void sourceLanguage() {
        lang.LanguageManager.setLanguage(com.quanerix.tv.App.instance, "bs");
    }

    @Test
    public void detailsResumeStartOverFavouriteAndTrailer() throws Exception {
        PlaylistRepository repo = StandInServer.load(StandInServer.playlistUrl(true, "demo", "demo"));
        // Java cannot call a suspend function directly, so runBlocking runs it and passes the
        // coroutine's continuation as the last argument.
        List<Channel> movies = (List<Channel>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.getRecentItems((kotlin.coroutines.Continuation) cont));
        int index = 0;
        while (!movies.get(index).streamId.equals("1001")) index++; // Fast Road, whose trailer is trailer1001
        Channel movie = movies.get(index);
        AppSettings store = App.instance.settings();
        // 125 000 ms is 2 min 5 s, which the play button shows as "2:05".
        store.putPosition(125_000L, movie.url);
        // The activity reads both statics when created, so they are set before it is built.
        MovieActivity.movies = movies;
        MovieActivity.selectedIndex = index;
        ActivityController<MovieActivity> c = Robolectric.buildActivity(MovieActivity.class).setup();
        MovieActivity a = c.get();
        assertEquals(movie.name, a.binding.title.getText().toString());
        // resume: the play button names the saved position, the other button starts over
        assertEquals("▶  Nastavi (2:05)", a.binding.playButton.getText().toString());
        assertEquals(View.VISIBLE, a.binding.resumeButton.getVisibility());
        // details from get_vod_info
        waitUntil(() -> a.binding.plot.getText().length() > 0);
        assertTrue(a.binding.meta.getText().toString().contains("·"));
        assertTrue(a.binding.rating.getText().toString().contains("★"));
        // favourite toggles
        a.binding.favoriteButton.performClick();
        assertTrue(store.getFavorites().contains(movie.url));
        assertEquals("★", a.binding.favoriteButton.getText().toString());
        a.binding.favoriteButton.performClick();
        assertEquals("☆", a.binding.favoriteButton.getText().toString());
        // the trailer opens YouTube with the key get_vod_info gave
        assertEquals(View.VISIBLE, a.binding.trailerButton.getVisibility());
        a.binding.trailerButton.performClick();
        assertEquals("https://www.youtube.com/watch?v=trailer1001", shadowOf(a).getNextStartedActivity().getDataString());
        // start over: the saved position is cleared and the player opens on this movie
        a.binding.resumeButton.performClick();
        // Positions are stored under the stream URL; 0 after start over means it was cleared,
        // while -1 would mean no entry.
        assertEquals(0L, ((SharedPreferences) store.prefs).getLong(movie.url, -1L));
        assertEquals(PlayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        c.pause().resume();
        // Once the position is cleared, resuming the screen hides the start-over button.
        assertEquals(View.GONE, a.binding.resumeButton.getVisibility());
    }
}
