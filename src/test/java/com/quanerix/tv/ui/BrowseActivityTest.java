/*
 * Loads playlists from the local server through StandInServer.load and opens BrowseActivity for
 * one content type. The tests cover categories, search, favourites, recents, the parental PIN,
 * focus previews, opening other screens, paging keys and a cancelled schedule fetch. The helpers
 * drive the main looper by hand: waitFor polls a condition while idling it, select passes a
 * category's index to BrowseActionHandler and idles, and enterPin fills in the latest dialog.
 * Settings outlive each activity, so the @Before step clears them, and tests that open a second
 * screen rely on what the first one stored.
 */
package com.quanerix.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.quanerix.tv.App;
import com.quanerix.tv.StandInServer;

import app.iptv.Channel;
import app.iptv.ChannelType;
import app.iptv.PlaylistDownloader;
import app.ui.BrowseActionHandler;
import app.ui.BrowseClickListener;
import app.ui.ListEntry;
import app.ui.ProgramCache;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The browse screen against playlists of the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {

    @Before
    public void clearStore() {
        // commit() writes the clear before the test body runs, so favourites, locks and hidden
        // categories from earlier tests do not leak in.
        App.instance.settings().prefs.edit().clear().commit();
    }

    /**
     * Loading the playlist also makes it the current one, so the activity built next sees it; the
     * type extra carries the enum's name, for example "LIVE".
     */
    private static BrowseActivity open(boolean xtream, ChannelType type) throws Exception {
        StandInServer.load(StandInServer.playlistUrl(xtream, "demo", "demo"));
        Intent intent = new Intent(App.instance, BrowseActivity.class).putExtra("type", type.name());
        return Robolectric.buildActivity(BrowseActivity.class, intent).setup().get();
    }

    private static String tr(String text) {
        return app.i18n.LocalizedStrings.translate(text);
    }

    /**
     * Polls up to 750 times with 20 ms sleeps, about 15 seconds, then asserts, so a timeout fails
     * as "timed out" instead of as a confusing later mismatch.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static List<String> titles(List<ListEntry> rows) {
        List<String> titles = new ArrayList<>();
        // Joins each title and count as "News=3", so a whole category list can be compared in one
        // assertEquals.
        for (ListEntry row : rows) titles.add(row.title + "=" + row.count);
        return titles;
    }

    private static void select(BrowseActivity activity, String category) {
        // Maps the category name to its row through categoryKeys; idling afterwards lets posted
        // list updates run before the caller asserts.
        new BrowseActionHandler(activity, 4).b(activity.categoryKeys.indexOf(category));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects the PIN prompt to be the latest dialog with one EditText; the positive button
     * submits it, and the idle lets the resulting toast or change happen.
     */
    private static void enterPin(String pin) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = findEditText(dialog);
        field.setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEditText(Dialog dialog) {
        return findIn((android.view.ViewGroup) dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null when there is none.
     */
    private static EditText findIn(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof android.view.ViewGroup) {
                EditText found = findIn((android.view.ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void categoriesHaveCountsAndAHiddenOneIsLeftOut() throws Exception {
        // Without hidden categories the M3U list shows 6 live items, as the search test sees.
        // Hiding Kids leaves 5 in All and in items, and the rows must be All, Favourites, Recent,
        // News with 3 and Sport with 2, in that order.
        App.instance.settings().setHiddenCategories(ChannelType.LIVE, Collections.singleton("Kids"));
        BrowseActivity activity = open(false, ChannelType.LIVE);
        assertEquals(List.of(tr("Sve") + "=5", "⭐ " + tr("Favoriti") + "=0", "🕘 " + tr("Nedavno gledano") + "=0", "News=3", "Sport=2"),
                titles(activity.categoryAdapter.items));
        assertEquals(5, activity.items.size());
    }

    @Test
    public void aCategoryLoadsItsItemsOnDemand() throws Exception {
        // On the Xtream playlist the film items arrive after the selection, so the test waits for
        // the 2 Action items and then checks that the row's count reads "2".
        BrowseActivity activity = open(true, ChannelType.MOVIE);
        select(activity, "Action");
        waitFor(() -> activity.items.size() == 2);
        assertEquals("Fast Road", activity.items.get(0).name);
        assertEquals("2", activity.categoryAdapter.items.get(activity.categoryKeys.indexOf("Action")).count);
    }

    @Test
    public void searchFiltersByNameAfterTheDelay() throws Exception {
        BrowseActivity activity = open(false, ChannelType.LIVE);
        // Setting the text does not filter at once: all 6 items remain until the looper clock
        // advances 300 ms, and then only the 2 whose names match "sport" are left.
        activity.binding.searchField.setText("sport");
        assertEquals(6, activity.items.size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(2, activity.items.size());
        assertEquals("Sport Arena", activity.items.get(0).name);
    }

    @Test
    public void favouriteToggleFillsTheFavouritesCategory() throws Exception {
        BrowseActivity activity = open(false, ChannelType.LIVE);
        // Row 1 is shown in the info panel, and the listener for row 1 toggles its favourite flag.
        // A second click while the favourites category is open removes the entry, so the list
        // drops to 0 without being reselected.
        activity.showChannelInfo(1);
        new BrowseClickListener(activity, 1).onClick(activity.binding.favoriteText);
        assertEquals(tr("Dodano u favorite"), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.itemAdapter.items.get(1).fav);
        select(activity, activity.favCategory);
        assertEquals(1, activity.items.size());
        assertEquals("News Two", activity.items.get(0).name);
        new BrowseClickListener(activity, 1).onClick(activity.binding.favoriteText);
        assertEquals(0, activity.items.size());
    }

    @Test
    public void recentListsThePlayedChannelsNewestFirst() throws Exception {
        BrowseActivity activity = open(false, ChannelType.LIVE);
        // Plays row 4 and then row 0, so the recent list must show News One (row 0) first and
        // Sport Extra (row 4) second.
        activity.openItem(4);
        activity.openItem(0);
        select(activity, activity.recentCategory);
        assertEquals(2, activity.items.size());
        assertEquals("News One", activity.items.get(0).name);
        assertEquals("Sport Extra", activity.items.get(1).name);
    }

    @Test
    public void aCategoryIsLockedAndUnlockedWithTheParentalPin() throws Exception {
        BrowseActivity activity = open(false, ChannelType.LIVE);
        int news = activity.categoryKeys.indexOf("News");
        // The PIN dialog that follows decides the outcome: 1234 is refused with a toast and leaves
        // the locked set unchanged, while 0000 adds News to it.
        new BrowseActionHandler(activity, 0).b(news);
        enterPin("1234");
        assertEquals(tr("Pogrešan PIN"), ShadowToast.getTextOfLatestToast());
        assertFalse(App.instance.settings().getLockedCategories().contains("News"));
        new BrowseActionHandler(activity, 0).b(news);
        enterPin("0000");
        assertTrue(App.instance.settings().getLockedCategories().contains("News"));

        // A new screen asks for the PIN before the locked category opens.
        BrowseActivity next = Robolectric.buildActivity(BrowseActivity.class,
                new Intent(App.instance, BrowseActivity.class).putExtra("type", "LIVE")).setup().get();
        // A locked category is left out of All on a new screen: 6 items minus the 3 in News leaves
        // 3.
        assertEquals(3, next.items.size());
        select(next, "News");
        enterPin("9999");
        assertEquals(tr("Pogrešan PIN"), ShadowToast.getTextOfLatestToast());
        // A wrong PIN keeps the screen on the all category instead of switching to News.
        assertEquals(next.allCategory, next.selectedCategory);
        select(next, "News");
        enterPin("0000");
        // The correct PIN switches to News and shows its 3 items.
        assertEquals("News", next.selectedCategory);
        assertEquals(3, next.items.size());
    }

    @Test
    public void focusShowsTheChannelWithItsEpgAndPreviewsIt() throws Exception {
        // autoPrev is committed before the screen opens, so focusing a row can start a preview.
        App.instance.settings().prefs.edit().putBoolean("autoPrev", true).commit();
        BrowseActivity activity = open(true, ChannelType.LIVE);
        select(activity, "News");
        waitFor(() -> activity.items.size() == 3);
        // Focusing row 0 fills the info title at once, while the guide text arrives later and is
        // waited for.
        activity.itemAdapter.onFocus.b(0);
        assertEquals("News One", activity.binding.infoTitle.getText().toString());
        waitFor(() -> activity.binding.epgNow.getText().length() > 0);
        assertNotNull(BrowseActivity.findActiveEpg(app.ui.ProgramCache.INSTANCE.getFreshPrograms(activity.items.get(0))));
        // 0 is View.VISIBLE, so the catch-up button must be shown for this channel.
        assertEquals(0, activity.binding.catchupButton.getVisibility());
        // Advancing the clock 500 ms lets the delayed preview run, which must set playingIndex to
        // 0 and create the player.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(0, activity.playingIndex);
        assertNotNull(activity.player);
    }

    @Test
    public void aMovieOpensItsDetailsASeriesItsEpisodesAChannelThePlayer() throws Exception {
        BrowseActivity movies = open(true, ChannelType.MOVIE);
        select(movies, "Action");
        waitFor(() -> movies.items.size() == 2);
        movies.openItem(1);
        assertEquals(MovieActivity.class.getName(), shadowOf(movies).getNextStartedActivity().getComponent().getClassName());
        // MovieActivity reads its list and position from static fields, so the entry at
        // selectedIndex must be the film that was opened.
        assertEquals(movies.items.get(1), MovieActivity.movies.get(MovieActivity.selectedIndex));

        BrowseActivity series = open(true, ChannelType.SERIES);
        select(series, "Drama");
        waitFor(() -> series.items.size() == 1);
        series.openItem(0);
        assertEquals(EpisodesActivity.class.getName(), shadowOf(series).getNextStartedActivity().getComponent().getClassName());
        // EpisodesActivity receives the show through the static pendingShow, not through the
        // intent.
        assertEquals(series.seriesItems.get(0), EpisodesActivity.pendingShow);

        BrowseActivity live = open(false, ChannelType.LIVE);
        live.openItem(3);
        assertEquals(PlayerActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        // The player takes its channel from PlaylistDownloader's static playlist at index counter,
        // so that entry must be row 3, Sport Arena.
        assertEquals("Sport Arena", ((Channel) PlaylistDownloader.playlist.get(PlaylistDownloader.counter)).name);
    }

    @Test
    public void aSeriesWithAnEpisodePlayedIsRecentlyWatched() throws Exception {
        StandInServer.load(StandInServer.playlistUrl(true, "demo", "demo"));
        // pendingShow must be set before EpisodesActivity is built. Playing an episode through
        // EpisodesCallback must record the show, so a freshly opened series screen lists it under
        // recent.
        EpisodesActivity.pendingShow = new app.iptv.StreamItem("Harbour Town", "", "", new ArrayList(), "2001", "");
        EpisodesActivity episodes = Robolectric.buildActivity(EpisodesActivity.class).setup().get();
        waitFor(() -> !episodes.episodes.isEmpty());
        new app.ui.EpisodesCallback(episodes, 0).b(0);
        BrowseActivity series = open(true, ChannelType.SERIES);
        select(series, series.recentCategory);
        waitFor(() -> series.items.size() == 1);
        assertEquals("Harbour Town", series.items.get(0).name);
    }

    @Test
    public void aFavouriteFilmIsShownAfterAFreshLoad() throws Exception {
        BrowseActivity first = open(true, ChannelType.MOVIE);
        select(first, "Action");
        waitFor(() -> first.items.size() == 2);
        // The favourite is stored through settings, and a second open reloads the playlist. Its
        // favourites category must still find Fast Road, so the mark outlives the first screen's
        // item list.
        App.instance.settings().toggleFavorite(first.items.get(0));
        BrowseActivity fresh = open(true, ChannelType.MOVIE);
        select(fresh, fresh.favCategory);
        waitFor(() -> fresh.items.size() == 1);
        assertEquals("Fast Road", fresh.items.get(0).name);
    }

    @Test
    public void fullScreenAfterASearchOpensThePreviewedChannel() throws Exception {
        BrowseActivity activity = open(false, ChannelType.LIVE);
        // Previews row 3 before searching. Once the filter leaves 2 rows, the full-screen button
        // must still open Sport Arena, the channel being previewed, not a position in the filtered
        // list.
        activity.switchToChannel(3);
        activity.binding.searchField.setText("sport");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        activity.binding.fullscreenButton.performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Sport Arena", ((Channel) PlaylistDownloader.playlist.get(PlaylistDownloader.counter)).name);
    }

    @Test
    public void pageUpNearTheTopFocusesTheFirstRow() throws Exception {
        BrowseActivity activity = open(false, ChannelType.LIVE);
        RecyclerView list = activity.binding.channelList;
        // Waits until row 4 has a view holder, which means the list has been laid out. Focus is
        // then set on row 2 both in the view and on the shadow activity, so Page Up starts from
        // there.
        waitFor(() -> list.findViewHolderForAdapterPosition(4) != null);
        android.view.View third = list.findViewHolderForAdapterPosition(2).itemView;
        third.requestFocus();
        shadowOf(activity).setCurrentFocus(third);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_UP));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.hasFocus());
    }

    @Test
    public void aScheduleFetchCancelledWithItsScreenIsNotCachedAsEmpty() throws Exception {
        // a provider that takes the request and answers nothing until it is closed
        java.net.ServerSocket silent = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
        // The ServerSocket accepts connections but never answers, so the schedule request hangs.
        // The repository is replaced with one whose XtreamClient points at that socket.
        PlaylistDownloader.settings = new app.iptv.PlaylistRepository(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new app.iptv.XtreamClient("http://127.0.0.1:" + silent.getLocalPort(), "demo", "demo", ""));
        ActivityController<BrowseActivity> screen = Robolectric.buildActivity(BrowseActivity.class,
                new Intent(App.instance, BrowseActivity.class).putExtra("type", "LIVE")).setup();
        Channel channel = new Channel("Closed", "http://h/live/x.ts", "", "News", ChannelType.LIVE, "", "", "", "cancelled-1", 0, 0L, "", "", 0, 0);
        // The load runs in the screen's lifecycle scope, so destroying the screen cancels it while
        // the request is still hanging; closing the socket afterwards ends the request.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(screen.get()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ProgramCache.INSTANCE.loadPrograms(channel, (Continuation) continuation));
        screen.pause().stop().destroy();
        silent.close();
        // Gives a wrongly cached result up to 100 rounds of 20 ms to appear; the test passes only
        // if nothing, empty or not, is stored for the channel.
        for (int i = 0; i < 100 && ProgramCache.INSTANCE.getFreshPrograms(channel) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(ProgramCache.INSTANCE.getFreshPrograms(channel));
    }
}
