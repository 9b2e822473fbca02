/*
 * Shows one series as two linked lists, seasons and the episodes of the selected season, along
 * with a poster, a title and a favorite toggle. The series arrives through the static pendingShow,
 * which must be set before the activity starts; onCreate copies it into show and builds the
 * screen. When the series already holds episodes, populateSeasons derives the season list and
 * selectSeason filters episodes into the episodes field, which refreshEpisodeList turns into
 * adapter rows. Otherwise a loading row is shown and EpisodesLoader runs in the lifecycle scope.
 * onResume rebuilds the episode rows so watched marks stay current.
 */
package com.quanerix.tv.ui;

import data.AppSettings;

import coil.ImageLoader;
import coil.Coil;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import coil.request.ImageRequest;

import app.iptv.Channel;
import app.iptv.Episode;
import app.iptv.StreamItem;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodesBinding;

import app.ui.ListEntry;
import app.ui.ChannelAdapter;
import app.ui.EpisodesClickListener;
import app.ui.EpisodesCallback;
import app.ui.FocusFirstChildRunnable;
import app.ui.EpisodesLoader;
import app.ui.BaseActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import w2.ViewBindings;

import app.i18n.LocalizedStrings;

import com.quanerix.tv.R;

public final class EpisodesActivity extends BaseActivity {
    /**
     * Handoff slot read once in onCreate; when it is null the activity finishes without showing
     * anything.
     */
    public static StreamItem pendingShow;
    /**
     * Episodes of the selected season, in their order within show.items; empty until selectSeason
     * runs.
     */
    public List episodes;
    /**
     * Distinct season numbers in ascending order. Element i is the season shown at row i of
     * seasonAdapter, which is how selectSeason maps a row index back to a season number.
     */
    public List seasons;

    public StreamItem show;
    public EpisodesBinding binding;

    /**
     * Episode rows; refreshEpisodeList replaces its items as a whole.
     */
    public final ChannelAdapter episodeAdapter = new ChannelAdapter(2131558477, new EpisodesCallback(this, 0), null, null, 12);

    /**
     * Season rows built by populateSeasons, or a single loading row while episodes are being
     * fetched.
     */
    public final ChannelAdapter seasonAdapter = new ChannelAdapter(2131558476, new EpisodesCallback(this, 1), null, new EpisodesCallback(this, 2), 4);

    public EpisodesActivity() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.episodes = emptyList;
        this.seasons = emptyList;
    }

    /**
     * Sets the favorite button text to a filled or hollow star followed by a localized label,
     * depending on whether the series key is in the stored favorites set. It reads both binding
     * and show, so it only works after onCreate has set them.
     */
    public final void updateFavoriteButton() {
        EpisodesBinding episodesBinding = this.binding;
        String label;
        String prefix;
        if (episodesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        Set favorites = BaseActivity.getStore().getFavorites();
        BaseActivity.getStore();
        StreamItem series = this.show;
        if (series == null) {
            Intrinsics.throwUninitializedPropertyAccessException("s");
            throw null;
        }
        // Series favorites are keyed by AppSettings.seriesKey, while MovieActivity keys movies by
        // their url.
        boolean contains = favorites.contains(AppSettings.seriesKey(series));
        if (contains) {
            label = LocalizedStrings.get("U favoritima");
            prefix = "\u2605  ";
        } else {
            label = LocalizedStrings.get("Dodaj u favorite");
            prefix = "\u2606  ";
        }
        episodesBinding.favoriteButton.setText(prefix.concat(label));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required child is looked up in turn, and id is set before each lookup. When a
        // lookup returns null, control falls through to the throw at the end, which reports the
        // resource name of the last id set.
        View inflate = getLayoutInflater().inflate(2131558430, null, false);
        int id = 2131361886;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.back);
        if (textView != null) {
            id = 2131362030;
            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.episodeList);
            if (recyclerView != null) {
                id = 2131362088;
                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.favorite);
                if (textView2 != null) {
                    id = 2131362400;
                    ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.poster);
                    if (imageView != null) {
                        id = 2131362453;
                        RecyclerView recyclerView2 = ViewBindings.findChildViewById(inflate, R.id.seasonList);
                        if (recyclerView2 != null) {
                            id = 2131362554;
                            TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView3 != null) {
                                LinearLayout root = (LinearLayout) inflate;
                                this.binding = new EpisodesBinding(root, textView, recyclerView, textView2, imageView, recyclerView2, textView3);
                                setContentView(root);
                                StreamItem series = pendingShow;
                                if (series == null) {
                                    // Return right after finish so none of the setup below runs
                                    // with show unset.
                                    finish();
                                    return;
                                }
                                this.show = series;
                                EpisodesBinding episodesBinding = this.binding;
                                if (episodesBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                episodesBinding.backButton.setOnClickListener(new EpisodesClickListener(this, 0));
                                EpisodesBinding episodesBinding2 = this.binding;
                                if (episodesBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                StreamItem series2 = this.show;
                                if (series2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("s");
                                    throw null;
                                }
                                episodesBinding2.title.setText(series2.name);
                                EpisodesBinding episodesBinding3 = this.binding;
                                if (episodesBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                ImageView imageView2 = episodesBinding3.poster;
                                StreamItem series3 = this.show;
                                if (series3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("s");
                                    throw null;
                                }
                                String str = series3.logo;
                                // An empty logo becomes null, so Coil is given no data rather than
                                // an empty string.
                                if (str.length() == 0) {
                                    str = null;
                                }
                                ImageLoader imageLoader = Coil.imageLoader(imageView2.getContext());
                                Context context = imageView2.getContext();
                                ImageRequest.Builder imageRequest = new ImageRequest.Builder(context);
                                imageRequest.data(str);
                                imageRequest.target(imageView2);
                                // The request is queued and loads asynchronously; onCreate does
                                // not wait for the poster.
                                imageLoader.enqueue(imageRequest.build());
                                // Called only now because updateFavoriteButton reads both binding
                                // and show, which are set just above.
                                updateFavoriteButton();
                                EpisodesBinding episodesBinding4 = this.binding;
                                if (episodesBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                episodesBinding4.favoriteButton.setOnClickListener(new EpisodesClickListener(this, 1));
                                EpisodesBinding episodesBinding5 = this.binding;
                                if (episodesBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                // Both lists use vertical, non-reversed linear layouts.
                                episodesBinding5.seasonList.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                EpisodesBinding episodesBinding6 = this.binding;
                                if (episodesBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                episodesBinding6.seasonList.setAdapter(this.seasonAdapter);
                                EpisodesBinding episodesBinding7 = this.binding;
                                if (episodesBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                episodesBinding7.episodeList.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                EpisodesBinding episodesBinding8 = this.binding;
                                if (episodesBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                                episodesBinding8.episodeList.setAdapter(this.episodeAdapter);
                                StreamItem series4 = this.show;
                                if (series4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("s");
                                    throw null;
                                }
                                // Episodes that are already present are grouped into seasons at
                                // once. An empty list means they still have to be fetched.
                                if (!series4.items.isEmpty()) {
                                    populateSeasons();
                                } else {
                                    // Show a loading row until the episodes have been fetched.
                                    this.seasonAdapter.items = CollectionsKt.listOf(new ListEntry(LocalizedStrings.get("U\u010ditavanje\u2026"), null, null, false, null, null, 0, 126));
                                    this.seasonAdapter.notifyDataSetChanged();
                                    // Launched in the activity's lifecycle scope, so the coroutine
                                    // is cancelled when the activity is destroyed.
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EpisodesLoader(this, null));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing. The message carries the resource name of
        // the last id tried.
        String str3 = "Missing required view with ID: ";
        throw new NullPointerException(str3.concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up changes to the stored watched list made while this
        // activity was not in front.
        refreshEpisodeList();
    }

    /**
     * Maps each episode in episodes to a row: its title, the channel logo, a label of "E" plus the
     * episode number (episode 3 gives "E3"), and a flag that is true when the channel url is in
     * the stored watched list. The watched list is copied into a set first so each lookup is a
     * hash check rather than a scan.
     */
    public final void refreshEpisodeList() {
        Set watched = CollectionsKt.toSet(BaseActivity.getStore().getWatched());
        List<Episode> list = this.episodes;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Episode episode : list) {
            String str = episode.title;
            Channel channel = episode.channel;
            arrayList.add(new ListEntry(str, channel.logo, "E" + episode.episode, watched.contains(channel.url), null, null, 0, 112));
        }
        // Replaces all rows and redraws the whole list; when episodes is empty, the list becomes
        // empty.
        this.episodeAdapter.items = arrayList;
        this.episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Selects the season at row index: it marks that row in seasonAdapter, keeps only the episodes
     * of show.items whose season equals seasons at that index, and rebuilds the episode rows. An
     * index outside seasons does nothing, for example index 0 when there are no seasons. With
     * focusEpisodes true, the focus runnable is posted to the episode list afterwards.
     */
    public final void selectSeason(int index, boolean focusEpisodes) {
        Integer num = (Integer) CollectionsKt.getOrNull(this.seasons, index);
        if (num != null) {
            int intValue = num.intValue();
            this.seasonAdapter.setSelectedIndex(index);
            StreamItem series = this.show;
            if (series == null) {
                Intrinsics.throwUninitializedPropertyAccessException("s");
                throw null;
            }
            ArrayList filtered = new ArrayList();
            for (Object item : series.items) {
                // Matching is by season number, not by row. With seasons [1, 2, 4], index 2 keeps
                // the episodes whose season is 4.
                if (((Episode) item).season == intValue) {
                    filtered.add(item);
                }
            }
            this.episodes = filtered;
            refreshEpisodeList();
            if (focusEpisodes) {
                EpisodesBinding episodesBinding = this.binding;
                if (episodesBinding != null) {
                    // Posted rather than run directly, so it runs from the view's message queue
                    // after this call and the adapter update above have finished.
                    episodesBinding.episodeList.post(new FocusFirstChildRunnable(this, 1));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            }
        }
    }

    /**
     * Builds the season rows from show.items. It collects each episode's season number, drops
     * duplicates, sorts ascending, and labels each season with localized "Sezona %s" text plus its
     * episode count. For episode seasons 2, 1, 2, 3 the result is seasons [1, 2, 3] with counts 1,
     * 2 and 1. It then selects the first season without moving focus and posts the focus runnable
     * to the season list. show must already be set.
     */
    public final void populateSeasons() {
        StreamItem series = this.show;
        if (series != null) {
            List<Episode> items = series.items;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (Episode episode : items) {
                arrayList.add(Integer.valueOf(episode.season));
            }
            List seasonNumbers = CollectionsKt.sorted(CollectionsKt.distinct(arrayList));
            this.seasons = seasonNumbers;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(seasonNumbers, 10));
            Iterator<Integer> it = seasonNumbers.iterator();
            while (it.hasNext()) {
                int intValue = it.next().intValue();
                String label = LocalizedStrings.format("Sezona %s", intValue);
                StreamItem series2 = this.show;
                if (series2 != null) {
                    List<Episode> list = series2.items;
                    int count;
                    // The count scans all of show.items once per season; an empty list skips the
                    // scan.
                    if ((list instanceof Collection) && list.isEmpty()) {
                        count = 0;
                    } else {
                        count = 0;
                        for (Episode episode2 : list) {
                            // The count turns negative only after passing Integer.MAX_VALUE, and
                            // that case is raised as an ArithmeticException.
                            if (episode2.season == intValue && (count = count + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    arrayList2.add(new ListEntry(label, null, null, false, String.valueOf(count), null, 0, 110));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("s");
                    throw null;
                }
            }
            this.seasonAdapter.items = arrayList2;
            this.seasonAdapter.notifyDataSetChanged();
            // Row 0 holds the lowest season number because the list is sorted. With no episodes,
            // seasons is empty and this call does nothing.
            selectSeason(0, false);
            EpisodesBinding episodesBinding2 = this.binding;
            if (episodesBinding2 != null) {
                // Posted so it runs after the season rows and the first selection above are in
                // place.
                episodesBinding2.seasonList.post(new FocusFirstChildRunnable(this, 0));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        } else {
            String str = "s";
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
    }
}
