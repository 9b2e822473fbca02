/*
 * Tests ReorderActivity, which edits a saved order either of one content type's categories or of
 * the channels in one category, and check that IndexUtils.getGroups and BrowseActivity apply that
 * order. Before each test a PlaylistRepository holding News with three channels, plus empty Sport
 * and Kids groups, is put in the static PlaylistDownloader.settings, which the screens under test
 * use. Tests open the editor with a "type" extra and an optional "cat" extra, then move rows by
 * clicking to pick and drop or with D-pad keys. The saved order is read only after the controller
 * is paused.
 */
package com.quanerix.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.i18n.LocalizedStrings;
import app.iptv.Channel;
import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;
import index.IndexUtils;

import com.quanerix.tv.App;
import com.quanerix.tv.R;
import com.quanerix.tv.StandInServer;

import data.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The manual order editor, opened as the settings open it, with a loaded playlist of three categories. */
@RunWith(RobolectricTestRunner.class)
public class ReorderActivityTest {
    /**
     * JUnit builds a new instance for each test, so this store is read once per test.
     */
    private final AppSettings store = App.instance.settings();
    private PlaylistRepository repository;

    /**
     * Saved channel orders key a channel by its streamId, or by its URL when the streamId is
     * empty; "Three" gets an empty id to cover the second case.
     */
    private static Channel channel(String name, String streamId) {
        return new Channel(name, "http://tv/" + name + ".ts", "", "News", ChannelType.LIVE, "", "", "", streamId, 0, 0L, "", "", 0, 0);
    }

    @Before
    public void loadPlaylist() {
        store.setServerUrl(StandInServer.url());
        List<ChannelGroup> live = Arrays.asList(
                new ChannelGroup("News", new ArrayList<>(Arrays.asList(channel("One", "1"), channel("Two", "2"), channel("Three", "")))),
                new ChannelGroup("Sport", new ArrayList<>()), new ChannelGroup("Kids", new ArrayList<>()));
        // Only live groups are supplied; the other two lists are empty and the last argument is
        // null.
        repository = new PlaylistRepository(live, Collections.emptyList(), Collections.emptyList(), null);
        // A static field, so each test's @Before replaces whatever the previous test left there.
        PlaylistDownloader.settings = repository;
    }

    /**
     * A null category opens the category order editor; a category name opens the channel order for
     * that category.
     */
    private static ActivityController<ReorderActivity> open(String type, String cat) {
        Intent intent = new Intent(App.instance, ReorderActivity.class).putExtra("type", type);
        if (cat != null) intent.putExtra("cat", cat);
        ActivityController<ReorderActivity> controller = Robolectric.buildActivity(ReorderActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static View row(ReorderActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.reorderList);
        // Measuring with 0 specs and laying out at 1000x1000 makes RecyclerView bind the holders
        // the tests click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoryOrderIsSavedAndAppliedInBrowse() {
        ActivityController<ReorderActivity> controller = open("LIVE", null);
        ReorderActivity activity = controller.get();
        row(activity, 2).performClick(); // pick up "Kids"
        row(activity, 0).performClick(); // and put it first
        activity.findViewById(R.id.reorderClose).performClick();
        assertTrue(activity.isFinishing());
        controller.pause(); // leaving the screen saves the order
        // The key comes from ReorderActivity.orderKeyFor, so the test reads exactly where the
        // editor wrote.
        List<String> saved = store.getOrder(ReorderActivity.orderKeyFor(ChannelType.LIVE, null));
        assertEquals(Arrays.asList("Kids", "News", "Sport"), saved);
        // with the "custom" category sort, the categories are listed in the saved order, and the editor reopens in it
        store.prefs.edit().putString("catSort_LIVE", "custom").apply();
        // With the category sort for LIVE set to "custom", getGroups puts Kids first, as saved.
        assertEquals("Kids", IndexUtils.getGroups(store, ChannelType.LIVE, repository.liveCategories).iterator().next().name);
        // A fresh editor opens in the saved order rather than the repository order.
        assertEquals(saved, open("LIVE", null).get().displayNames);
    }

    @Test
    public void channelOrderInACategoryMovesWithTheArrows() {
        ActivityController<ReorderActivity> controller = open("LIVE", "News");
        ReorderActivity activity = controller.get();
        assertEquals(Arrays.asList("One", "Two", "Three"), activity.displayNames);
        // Picks up "One"; each D-pad down then moves the picked row one place: One, Two, Three
        // becomes Two, One, Three and then Two, Three, One.
        row(activity, 0).performClick();
        row(activity, 0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // The second key goes to row 1, because after the first move "One" sits there.
        row(activity, 1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        controller.pause();
        // keys: the streamId, or the url for a channel without one
        assertEquals(Arrays.asList("2", "http://tv/Three.ts", "1"), store.getOrder("chOrder_News"));
    }

    @Test
    public void channelOrderInACategoryIsAppliedInBrowse() {
        // Writes the order directly, in the same key format the editor saves.
        store.saveList("chOrder_News", Arrays.asList("2", "http://tv/Three.ts", "1"));
        // Browse applies the saved channel order only with the "custom" channel sort.
        store.prefs.edit().putString("sort", "custom").apply();
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class,
                new Intent(App.instance, BrowseActivity.class).putExtra("type", "LIVE")).setup().get();
        // The category is chosen by its index in categoryKeys, so the lookup follows whatever
        // order Browse lists categories in.
        browse.selectCategory(browse.categoryKeys.indexOf("News"), false);
        List<String> names = new ArrayList<>();
        for (Channel c : browse.items) names.add(c.name);
        assertEquals(Arrays.asList("Two", "Three", "One"), names);
    }

    @Test
    public void resetRestoresTheDefaultOrder() {
        // The saved order names only two keys; "Three" is not listed, so it comes after them.
        store.saveList("chOrder_News", Arrays.asList("2", "1"));
        ReorderActivity activity = open("LIVE", "News").get();
        assertEquals(Arrays.asList("Two", "One", "Three"), activity.displayNames);
        activity.findViewById(R.id.reorderReset).performClick();
        assertTrue(activity.isFinishing());
        // The expected text goes through LocalizedStrings.localize, so the assertion holds in
        // whatever UI language is active.
        assertEquals(LocalizedStrings.localize("Vraćen zadani redoslijed"), ShadowToast.getTextOfLatestToast());
        // After reset the order for News is empty, and the channels fall back to their default
        // order.
        assertTrue(store.getOrder("chOrder_News").isEmpty());
    }

    @Test
    public void unknownCategoryShowsTheEmptyView() {
        // "Gone" is not a category in the repository, so the list has nothing to show.
        ReorderActivity activity = open("LIVE", "Gone").get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reorderEmpty).getVisibility());
    }
}
