/*
 * Shows three horizontal rows of recently added content (channels, movies and series) for the
 * active playlist, each with a count label, plus a status line. onCreate binds the layout and
 * closes the screen if no playlist settings are loaded. Otherwise it wires one adapter per row,
 * fills the channel row and all labels from data already held by PlaylistDownloader, and launches
 * the live and catch-up listing coroutines in the lifecycle scope. Row visibility controls both
 * focus placement in setSectionVisible and the status line in updateStatusText, so visibility is
 * always set before the status is refreshed.
 */
package com.quanerix.tv.ui;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import app.iptv.Channel;
import app.iptv.Playlist;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;
import app.iptv.XtreamClient;
import app.iptv.StreamCounts;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.mediarouter.app.b_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.R;

import databinding.ListBinding;

import events.ScreenCallback;

import app.ui.BaseActivity;
import app.ui.ChannelAdapter;
import app.ui.ListEntry;
import app.ui.LoadCatchupListing;
import app.ui.LoadLiveListing;
import app.ui.NewActivityClickListener;
import app.ui.PlayerHelper;

import tasks.PostedAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import w2.ViewBindings;

import app.i18n.LocalizedStrings;

public final class NewActivity extends BaseActivity {
    /**
     * Row data; all three start as the shared EmptyList, so isEmpty checks work before anything is
     * loaded.
     */
    public List channels;
    public List movies;
    public List series;
    /**
     * Count of outstanding listing loads, set to 2 in onCreate; while it is above zero,
     * updateStatusText shows the loading text instead of the no-content text.
     */
    public int pendingLoads;
    public ListBinding binding;
    /**
     * One adapter per row; movies and series share the poster row layout, while channels use the
     * search-result layout.
     */
    public final ChannelAdapter channelAdapter;
    public final ChannelAdapter movieAdapter;
    public final ChannelAdapter seriesAdapter;
    public static final int EMPTY_COUNT = 0;

    public NewActivity() {
        EmptyList m = EmptyList.INSTANCE;
        this.channels = m;
        this.movies = m;
        this.series = m;
        // Each adapter gets its own NewActivityClickListener index (0 channels, 1 movies, 2
        // series), in the same order as the rows.
        this.channelAdapter = new ChannelAdapter(R.layout.item_search_result, new NewActivityClickListener(this, 0), null, null, 12);
        this.movieAdapter = new ChannelAdapter(R.layout.item_row_poster, new NewActivityClickListener(this, 1), null, null, 12);
        this.seriesAdapter = new ChannelAdapter(R.layout.item_row_poster, new NewActivityClickListener(this, 2), null, null, 12);
    }

    public final void setSectionVisible(View view, RecyclerView rv, boolean visible) {
        // Captured before the change: it is true when at least one of the three lists is already
        // VISIBLE.
        boolean hiddenBefore = areListsHidden();
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The list copies its label's visibility, so a label and its list are always shown or
        // hidden together.
        rv.setVisibility(view.getVisibility());
        // Focus moves only when this call shows a row and no list was visible before, for example
        // the first row to appear; rows that appear later leave focus where it is.
        if (visible && !hiddenBefore) {
            // Only move focus when nothing else has it except the header button
            if (getCurrentFocus() == null || getCurrentFocus() == this.binding.btnSwitchPlaylist) {
                // Posted rather than run directly, so it runs on a later pass of the UI thread's
                // queue, after this visibility change has been applied.
                rv.post(new PostedAction(rv, 11));
            }
        }
    }

    public final void loadContent() {
        // Channels come from the provider of the current playlist settings; a missing settings
        // object, provider or category list each fall back to an empty list.
        PlaylistRepository pl = PlaylistDownloader.settings;
        List categories = EmptyList.INSTANCE;
        XtreamClient provider = pl != null ? pl.provider : null;
        List hasContent = provider != null ? provider.categories : null;
        if (hasContent != null) {
            categories = hasContent;
        }
        // An empty result replaces the rows only when nothing is shown yet, so a refresh with no
        // categories never clears a filled row; for example, with 5 channels shown and an empty
        // result, this block is skipped.
        if (!categories.isEmpty() || this.channels.isEmpty()) {
            this.channels = categories;
            bindCounts();
            ChannelAdapter adapter = this.channelAdapter;
            // Capacity hint only: the size of the new channel list, or 10 if it were not a
            // Collection.
            ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
            for (Channel ch : (List<Channel>) this.channels) {
                // Each entry takes only the channel's name and logo; all other constructor
                // arguments are fixed.
                entries.add(new ListEntry(ch.name, ch.logo, null, false, null, null, 0, 124));
            }
            adapter.items = entries;
            adapter.notifyDataSetChanged();
            boolean visibilityToggle = !this.channels.isEmpty();
            // Hides the channel row when there are no channels; if this is the first row to become
            // visible, focus moves into it.
            this.setSectionVisible(this.binding.channelsLabel, (RecyclerView) this.binding.channelsList, visibilityToggle);
            // Runs after the visibility change because the status line depends on the new state.
            this.updateStatusText();
        }
    }

    /**
     * Returns true as soon as any of the three lists has visibility 0 (View.VISIBLE), and false
     * only when all three are invisible or gone.
     */
    public final boolean areListsHidden() {
        ListBinding b = this.binding;
        return ((RecyclerView) b.channelsList).getVisibility() == 0 || ((RecyclerView) b.moviesList).getVisibility() == 0
                || ((RecyclerView) b.seriesList).getVisibility() == 0;
    }

    /**
     * A null count or a count of zero or less returns the label unchanged. Otherwise, e.g. 1234
     * with a US integer format becomes "+1,234" inside pluralTemplate, and the result joins the
     * label, a middle-dot separator, that text, a dash and a localized suffix.
     */
    public static final String formatCountLabel(NumberFormat numberFormat, String label, Integer count, String pluralTemplate) {
        if (count == null || count.intValue() <= 0) {
            return label;
        }
        String countText = LocalizedStrings.format(pluralTemplate, Intrinsics.stringPlus("+", numberFormat.format(count)));
        return label + "  ·  " + countText + " – " + LocalizedStrings.text("zadnjih 30 dana");
    }

    public final void bindCounts() {
        // Locale-aware integer formatter shared by all three labels, so digit grouping follows the
        // device locale.
        NumberFormat nf = NumberFormat.getIntegerInstance();
        Playlist current = PlaylistDownloader.account;
        String id;
        String stored;
        // With no current account or account id, stored stays null and is treated as an empty
        // string below, so the movie and series labels get no count.
        if (current != null && (id = current.id) != null) {
            stored = ((SharedPreferences) BaseActivity.getStore().sharedPreferences).getString("counts_".concat(id), "");
            if (stored == null) {
                stored = "";
            }
        } else {
            stored = null;
        }
        // Stored counts are '|'-separated; of the numeric parts, index 2 is movies and index 4 is series
        Iterable parts = StringsKt.split(stored != null ? stored : "", new String[]{"|"}, false, 0);
        ArrayList counts = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            // Non-numeric parts are skipped, which shifts the positions: "x|5|10|20|30|40" yields
            // [5,10,20,30,40], so movies read 20 and series read 40.
            Long value = StringsKt.toLongOrNull(part);
            if (value != null) {
                counts.add(value);
            }
        }
        ListBinding b = this.binding;
        TextView textView = b.channelsLabel;
        String text = LocalizedStrings.text("Novi kanali");
        PlaylistRepository displayPl = PlaylistDownloader.settings;
        Integer channelCount = null;
        XtreamClient localProvider = displayPl != null ? displayPl.provider : null;
        StreamCounts streamCounts = localProvider != null ? localProvider.cache : null;
        if (streamCounts != null) {
            // The channel count comes from the provider's cached stream counts, not from the
            // stored string; if the provider or cache is missing, the count stays null and the
            // label stays plain.
            channelCount = streamCounts.lastMonth;
        }
        String label = NewActivity.formatCountLabel(nf, text, channelCount, "%s kanala");
        textView.setText(label);
        // getOrNull returns null when the list is too short, so fewer than three numbers leave the
        // movie label without a count; the Long is then narrowed with an int cast, which wraps
        // values outside the int range.
        Long movieCount = (Long) CollectionsKt.getOrNull(counts, 2);
        b.moviesLabel.setText(NewActivity.formatCountLabel(nf, LocalizedStrings.text("Nedavno dodani filmovi"),
                movieCount != null ? Integer.valueOf((int) movieCount.longValue()) : null, "%s filmova"));
        Long seriesCount = (Long) CollectionsKt.getOrNull(counts, 4);
        b.seriesLabel.setText(NewActivity.formatCountLabel(nf, LocalizedStrings.text("Nove serije"),
                seriesCount != null ? Integer.valueOf((int) seriesCount.longValue()) : null, "%s serija"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required child views are looked up one by one, and i2 is set before each lookup so the
        // exception at the end names the exact missing ID.
        View inflate = getLayoutInflater().inflate(R.layout.activity_new, null, false);
        int i2 = R.id.btnSwitchPlaylist;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.btnSwitchPlaylist);
        if (textView != null) {
            i2 = R.id.channelsEmptyText;
            TextClock textClock = ViewBindings.findChildViewById(inflate, R.id.channelsEmptyText);
            if (textClock != null) {
                i2 = R.id.labelCatchup;
                TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.labelCatchup);
                if (textView3 != null) {
                    i2 = R.id.labelChannels;
                    TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.labelChannels);
                    if (textView4 != null) {
                        i2 = R.id.labelEpg;
                        TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.labelEpg);
                        if (textView5 != null) {
                            i2 = R.id.rvEpg;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.rvEpg);
                            if (recyclerView != null) {
                                i2 = R.id.rvPrograms;
                                RecyclerView recyclerView2 = ViewBindings.findChildViewById(inflate, R.id.rvPrograms);
                                if (recyclerView2 != null) {
                                    i2 = R.id.rvSchedule;
                                    RecyclerView recyclerView3 = ViewBindings.findChildViewById(inflate, R.id.rvSchedule);
                                    if (recyclerView3 != null) {
                                        i2 = R.id.scroll;
                                        ScrollView scrollView = ViewBindings.findChildViewById(inflate, R.id.scroll);
                                        if (scrollView != null) {
                                            i2 = R.id.scrollText;
                                            TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.scrollText);
                                            if (textView6 != null) {
                                                LinearLayout layout = (LinearLayout) inflate;
                                                this.binding = new ListBinding(layout, textView, textClock, textView3, textView4,
                                                        textView5, recyclerView, recyclerView2, recyclerView3, textView6);
                                                setContentView(layout);
                                                PlaylistRepository pl = PlaylistDownloader.settings;
                                                // Without playlist settings there is nothing to
                                                // show, so the activity finishes before any
                                                // listener, adapter or coroutine is set up.
                                                if (pl == null) {
                                                    finish();
                                                    return;
                                                }
                                                ListBinding b = this.binding;
                                                // For the clock below, a 24-hour preference sets
                                                // both formats to HH:mm, so it reads 24-hour
                                                // whatever the system setting; otherwise only the
                                                // 12-hour format h:mm a is set.
                                                b.btnSwitchPlaylist.setOnClickListener(new b_2(this, 3));
                                                ((TextClock) b.clock).setFormat24Hour(BaseActivity.getStore().use24HourClock() ? "HH:mm" : null);
                                                ((TextClock) b.clock).setFormat12Hour(!BaseActivity.getStore().use24HourClock() ? "h:mm a" : "HH:mm");
                                                Pair channelsPair = new Pair(b.channelsList, this.channelAdapter);
                                                Pair moviesPair = new Pair(b.moviesList, this.movieAdapter);
                                                Pair seriesPair = new Pair(b.seriesList, this.seriesAdapter);
                                                for (Pair pair : ArraysKt.asList(new Pair[]{channelsPair, moviesPair, seriesPair})) {
                                                    RecyclerView rv = (RecyclerView) pair.getFirst();
                                                    ChannelAdapter adapter = (ChannelAdapter) pair.getSecond();
                                                    // Orientation 0 is horizontal and not reversed, so
                                                    // each row scrolls sideways.
                                                    rv.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                    rv.setAdapter(adapter);
                                                }
                                                // On first creation channels is still empty, so
                                                // loadContent always fills the row here; bindCounts
                                                // then sets all three labels.
                                                loadContent();
                                                bindCounts();
                                                // Set to the number of coroutines launched below,
                                                // before either one starts.
                                                this.pendingLoads = 2;
                                                // Both loads run in the activity's lifecycle scope,
                                                // so they are cancelled when the activity is
                                                // destroyed.
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLiveListing(this, pl, null));
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCatchupListing(this, pl, null));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i2 holds the ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        PlayerHelper.update(null);
        // Registered on every resume and cleared in onPause, so the static listener refers to this
        // activity only while it is in the foreground.
        PlaylistDownloader.listener = new ScreenCallback(this, 2);
    }

    @Override
    public final void onPause() {
        // Cleared before super.onPause, so no callback reaches this activity once it has begun
        // pausing.
        PlaylistDownloader.listener = null;
        super.onPause();
    }

    public final void updateStatusText() {
        boolean hidden = areListsHidden();
        // 8 is View.GONE and 0 is View.VISIBLE: the status line is shown only when no list is
        // visible.
        int visible = hidden ? 8 : 0;
        binding.statusText.setVisibility(visible);
        // A pendingLoads value above zero means loads are still outstanding, so the loading text
        // takes priority.
        String text = pendingLoads > 0 ? LocalizedStrings.text("Učitavanje…") : LocalizedStrings.text("Nema novog sadržaja");
        binding.statusText.setText(text);
    }
}
