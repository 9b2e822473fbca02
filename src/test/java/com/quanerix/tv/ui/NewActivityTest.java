package com.quanerix.tv.ui;

import static com.quanerix.tv.ui.PlayerActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.quanerix.tv.App;
import com.quanerix.tv.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.iptv.PlaylistDownloader;
import app.ui.NewActivityClickListener;

@RunWith(RobolectricTestRunner.class)
public class NewActivityTest {
    @org.junit.Before
    public void sourceLanguage() {
        lang.LanguageManager.setLanguage(com.quanerix.tv.App.instance, "bs");
    }

    @Test
    public void rowsWithTheirCountsAndAnEmptyRowHidden() throws Exception {
        StandInServer.load(StandInServer.playlistUrl(true, "demo", "demo"));
        // The repository fills in the background, so the test waits for ready before editing it.
        waitUntil(() -> PlaylistDownloader.settings.ready);
        PlaylistDownloader.settings.provider.categories = null; // no new live channels: the channel row is empty
        ((SharedPreferences) App.instance.settings().prefs).edit()
                .putString("counts_" + PlaylistDownloader.account.id, "1700000000|40|5|12|3").apply();
        NewActivity a = Robolectric.buildActivity(NewActivity.class).setup().get();
        assertTrue(a.binding.moviesLabel.getText().toString().contains("+5"));
        assertTrue(a.binding.seriesLabel.getText().toString().contains("+3"));
        // pendingLoads counts the rows still loading, so visibility is only checked when it
        // reaches 0.
        waitUntil(() -> a.pendingLoads == 0);
        assertEquals(View.GONE, a.binding.channelsLabel.getVisibility());
        assertEquals(View.VISIBLE, a.binding.moviesList.getVisibility());
        assertEquals(View.VISIBLE, a.binding.seriesList.getVisibility());
        assertTrue(a.movieAdapter.items.size() > 0);
        assertEquals(View.GONE, a.binding.statusText.getVisibility());
        // a movie tile opens the movie screen on that movie
        new NewActivityClickListener(a, 1).invoke(0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, MovieActivity.selectedIndex);
    }
}
