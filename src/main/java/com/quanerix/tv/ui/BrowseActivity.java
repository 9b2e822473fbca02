package com.quanerix.tv.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanerix.tv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.i18n.LocalizedStrings;
import app.iptv.Channel;
import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import app.iptv.EpgItem;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;
import app.iptv.StreamItem;
import app.iptv.UiCallback;
import app.ui.AutoPrevHandler;
import app.ui.BaseActivity;
import app.ui.BrowseActionHandler;
import app.ui.BrowseClickListener;
import app.ui.BrowseContentJob;
import app.ui.BrowseRunnable;
import app.ui.BrowseStateSupplier;
import app.ui.CardType;
import app.ui.ChannelAdapter;
import app.ui.ChannelEpgLoader;
import app.ui.InactivityTimer;
import app.ui.ItemStyleBinder;
import app.ui.ListEntry;
import app.ui.NavigationClickListener;
import app.ui.PinCheckCallback;
import app.ui.PlayerHelper;
import app.ui.PlayerListener;
import app.ui.PlayerNamesKt;
import app.ui.ProgramCache;
import app.ui.ProviderException;
import app.ui.SearchTextWatcher;
import app.ui.ThemeManager;
import app.ui.VisibleItemsRefresher;
import data.AppSettings;
import databinding.BrowseBinding;

/**
 * Live channels, movies or series of the current playlist by category (extra "type"), with
 * search, favourites, recent, PIN-locked categories and, for live, a preview with EPG.
 */
public final class BrowseActivity extends BaseActivity {
    public static final Object tokenFirst = new Object();
    public static final Object tokenSecond = new Object();
    public static final Object callbackToken = new Object();
    public static final Object handler = new Object();

    public ChannelType contentType;
    public PlaylistRepository content;
    public ExoPlayer player;
    public int playingIndex = -1;
    public int savedIndex;
    public boolean pendingStart;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BrowseBinding binding;
    public List<Channel> items = new ArrayList<>();
    /** The series behind the rows when the type is SERIES (items then holds stand-in channels). */
    public List<StreamItem> seriesItems = new ArrayList<>();
    public ChannelAdapter itemAdapter;
    public ChannelAdapter categoryAdapter;
    public List<String> categories = new ArrayList<>();
    public List<String> categoryKeys = new ArrayList<>();
    public String selectedCategory;
    public final Set<String> unlockedCategories = new HashSet<>();
    public String allCategory = "\u0000all";
    public String favCategory = "\u0000fav";
    public String recentCategory = "\u0000recent";
    public Channel previewItem;
    public Channel selectedItem;
    public InactivityTimer watchdog;
    /** "Last channel" from home (extra "play"): the last watched live channel plays once it is listed, unless the user plays a channel or picks a category first. */
    public boolean playLast;

    /** The name BrowseContentJob reads. */
    public ChannelType getType() {
        return contentType;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String type = getIntent().getStringExtra("type");
        contentType = ChannelType.valueOf(type != null ? type : "LIVE");
        content = PlaylistDownloader.settings;
        binding = BrowseBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        if (content == null) {
            showToast(LocalizedStrings.translate("Lista nije učitana."));
            finish();
            return;
        }
        ProviderException theme = ThemeManager.loadSavedTheme(getStore());
        float density = getResources().getDisplayMetrics().density;
        categoryAdapter = new ChannelAdapter(R.layout.item_category, new BrowseActionHandler(this, 4), new BrowseActionHandler(this, 0), new BrowseActionHandler(this, 1));
        categoryAdapter.clickListener = new UiCallback(this, 1, theme);
        boolean live = contentType == ChannelType.LIVE;
        itemAdapter = new ChannelAdapter(live ? R.layout.item_channel : R.layout.item_poster, pos -> {
            openItem((Integer) pos);
            return Unit.INSTANCE;
        }, null, new AutoPrevHandler(live, this));
        itemAdapter.showProgress = live;
        itemAdapter.clickListener = new ItemStyleBinder(this, theme, live ? CardType.CHANNEL : CardType.POSTER, false, density);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(categoryAdapter);
        binding.channelList.setLayoutManager(new LinearLayoutManager(this));
        binding.channelList.setAdapter(itemAdapter);
        binding.searchField.addTextChangedListener(new SearchTextWatcher(this));
        binding.catchupButton.setOnClickListener(new BrowseClickListener(this, 0));
        binding.favoriteText.setOnClickListener(new BrowseClickListener(this, 1));
        binding.backButton.setOnClickListener(new BrowseClickListener(this, 2));
        binding.fullscreenButton.setOnClickListener(new BrowseClickListener(this, 3));
        binding.searchButton.setOnClickListener(new BrowseClickListener(this, 4));
        binding.liveTab.setOnClickListener(new NavigationClickListener(ChannelType.LIVE, 0, this));
        binding.movieTab.setOnClickListener(new NavigationClickListener(ChannelType.MOVIE, 0, this));
        binding.seriesTab.setOnClickListener(new NavigationClickListener(ChannelType.SERIES, 0, this));
        binding.previewPanel.setVisibility(live ? View.VISIBLE : View.GONE);
        watchdog = (InactivityTimer) new BrowseStateSupplier(this, 2).a();
        // The live cache fills the live categories in the background; the screen refreshes then.
        PlaylistDownloader.listener = new BrowseStateSupplier(this, 3);
        playLast = getIntent().getBooleanExtra("play", false) && !getStore().getHistory(ChannelType.LIVE).isEmpty();
        rebuildCategories();
        selectCategory(0, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (watchdog != null && !watchdog.running) {
            watchdog.running = true;
            watchdog.reset();
            watchdog.handler.postDelayed(watchdog.runnable, 2000L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (watchdog != null) {
            watchdog.running = false;
            watchdog.handler.removeCallbacks(watchdog.runnable);
        }
        mainHandler.removeCallbacksAndMessages(callbackToken);
        if (player != null) {
            player.stop();
        }
        playingIndex = -1;
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (PlaylistDownloader.listener instanceof BrowseStateSupplier) {
            PlaylistDownloader.listener = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /** The repository's groups of this type as the user sees them: hidden ones left out, sorted by the setting. */
    public Iterable<ChannelGroup> getVisibleGroups() {
        return index.IndexUtils.getGroups(getStore(), contentType, content.getCategories(contentType));
    }

    public boolean isLocked(String group) {
        return getStore().getLockedCategories().contains(group) && !unlockedCategories.contains(group);
    }

    private ChannelGroup findGroup(String name) {
        for (ChannelGroup group : getVisibleGroups()) {
            if (group.name.equals(name)) {
                return group;
            }
        }
        return null;
    }

    /** The group's entries: channels/movies, or the series of a series group. */
    private List<?> groupItems(ChannelGroup group) {
        if (contentType == ChannelType.SERIES) {
            return content.getCategoryItems(group);
        }
        if (contentType == ChannelType.LIVE) {
            // a live category's channels in the player's order (the "sort" setting)
            return PlayerNamesKt.buildChannelList(getStore(), group.name, group.items);
        }
        return group.items;
    }

    /** Every loaded entry of the visible groups. */
    private List<Object> allItems() {
        List<Object> all = new ArrayList<>();
        for (ChannelGroup group : getVisibleGroups()) {
            if (!isLocked(group.name)) {
                all.addAll(groupItems(group));
            }
        }
        return all;
    }

    private static String keyOf(Object item) {
        return item instanceof StreamItem ? AppSettings.seriesKey((StreamItem) item) : ((Channel) item).url;
    }

    /** Rebuilds the category rows: all, favourites, recent, then the visible groups with their counts. */
    public void rebuildCategories() {
        AppSettings store = getStore();
        Set<String> favorites = store.getFavorites();
        List<String> history = store.getHistory(contentType);
        List<Object> all = allItems();
        int favCount = 0;
        int recentCount = 0;
        for (Object item : all) {
            if (favorites.contains(keyOf(item))) {
                favCount++;
            }
            if (history.contains(keyOf(item))) {
                recentCount++;
            }
        }
        List<String> keys = new ArrayList<>();
        List<ListEntry> rows = new ArrayList<>();
        keys.add(allCategory);
        rows.add(new ListEntry(LocalizedStrings.translate("Sve"), null, null, false, String.valueOf(all.size()), null, 0, 102));
        keys.add(favCategory);
        rows.add(new ListEntry("⭐ " + LocalizedStrings.translate("Favoriti"), null, null, false, String.valueOf(favCount), null, 0, 102));
        keys.add(recentCategory);
        rows.add(new ListEntry("🕘 " + LocalizedStrings.translate("Nedavno gledano"), null, null, false, String.valueOf(recentCount), null, 0, 102));
        for (ChannelGroup group : getVisibleGroups()) {
            keys.add(group.name);
            boolean locked = isLocked(group.name);
            int size = groupItems(group).size();
            boolean known = size > 0 || content.provider == null || group.expanded;
            rows.add(new ListEntry((locked ? "🔒 " : "") + group.name, null, null, false, locked || !known ? "" : String.valueOf(size), null, 0, 102));
        }
        categoryKeys = keys;
        categories = keys;
        categoryAdapter.items = rows;
        categoryAdapter.selectedIndex = keys.indexOf(selectedCategory);
        categoryAdapter.notifyDataSetChanged();
    }

    /** Called when the live categories were refilled in the background. */
    public void refreshCategories() {
        rebuildCategories();
        loadCategoryItems();
    }

    /** Opens a category; a locked one asks for the parental PIN first. */
    public void selectCategory(int position, boolean focusList) {
        if (position < 0 || position >= categoryKeys.size()) {
            return;
        }
        String key = categoryKeys.get(position);
        playLast = playLast && !focusList; // a category picked by the user ends the wait
        if (isLocked(key)) {
            LocalizedStrings.showPinDialog(this, LocalizedStrings.format("„%s“ – roditeljski PIN", key), new PinCheckCallback(this, key, position));
            return;
        }
        selectedCategory = key;
        categoryAdapter.setSelectedIndex(position);
        binding.searchField.setText("");
        loadCategoryItems();
        ChannelGroup group = findGroup(key);
        if (group != null && !group.expanded && content.provider != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrowseContentJob(this, group, null));
        }
        // "All", favourites and recent list every category: those not fetched yet are fetched and shown as they arrive.
        if (group == null && content.provider != null) {
            for (ChannelGroup other : getVisibleGroups()) {
                if (!other.expanded && !isLocked(other.name)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrowseContentJob(this, other, null));
                }
            }
        }
        if (focusList) {
            mainHandler.post(new BrowseRunnable(this, 0, 2));
        }
    }

    /** A group finished loading: its count and, when it is shown, the list follow. */
    public void updateCategory(String name) {
        if (name.equals(selectedCategory) || selectedCategory == null) {
            binding.loadingView.setVisibility(View.GONE);
        }
        rebuildCategories();
        if (name.equals(selectedCategory) || allCategory.equals(selectedCategory) || favCategory.equals(selectedCategory) || recentCategory.equals(selectedCategory)) {
            loadCategoryItems();
        }
    }

    /** Fills the item list from the selected category and the search text. */
    public void loadCategoryItems() {
        String key = selectedCategory;
        List<Object> source = new ArrayList<>();
        if (key == null) {
            return;
        } else if (key.equals(allCategory)) {
            source = allItems();
        } else if (key.equals(favCategory)) {
            Set<String> favorites = getStore().getFavorites();
            for (Object item : allItems()) {
                if (favorites.contains(keyOf(item))) {
                    source.add(item);
                }
            }
        } else if (key.equals(recentCategory)) {
            List<Object> all = allItems();
            for (String url : getStore().getHistory(contentType)) {
                for (Object item : all) {
                    if (keyOf(item).equals(url)) {
                        source.add(item);
                        break;
                    }
                }
            }
        } else {
            ChannelGroup group = findGroup(key);
            if (group != null && !isLocked(key)) {
                source.addAll(groupItems(group));
            }
        }
        String query = binding.searchField.getText().toString().trim().toLowerCase(Locale.ROOT);
        Set<String> favorites = getStore().getFavorites();
        List<Channel> channels = new ArrayList<>();
        List<StreamItem> series = new ArrayList<>();
        List<ListEntry> rows = new ArrayList<>();
        for (Object item : source) {
            Channel channel;
            if (item instanceof StreamItem) {
                StreamItem show = (StreamItem) item;
                channel = new Channel(show.name, AppSettings.seriesKey(show), show.logo != null ? show.logo : "", show.group, ChannelType.SERIES, null, null, null, show.id, 0, 0L, null, show.name, 0, 0, 28384);
            } else {
                channel = (Channel) item;
            }
            if (!query.isEmpty() && !channel.name.toLowerCase(Locale.ROOT).contains(query)) {
                continue;
            }
            if (item instanceof StreamItem) {
                series.add((StreamItem) item);
            }
            channels.add(channel);
            rows.add(new ListEntry(channel.name, channel.logo, String.valueOf(channels.size()), favorites.contains(channel.url), null, null, 0, 112));
        }
        // The preview stays on its channel when the new list still has it; else it stops.
        Channel playing = playingIndex >= 0 && playingIndex < items.size() ? items.get(playingIndex) : null;
        items = channels;
        seriesItems = series;
        playingIndex = channels.indexOf(playing);
        if (playing != null && playingIndex < 0 && player != null) {
            player.stop();
        }
        itemAdapter.items = rows;
        itemAdapter.notifyDataSetChanged();
        binding.emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        List<String> history = playLast ? getStore().getHistory(ChannelType.LIVE) : Collections.emptyList();
        for (int i = 0; playLast && !history.isEmpty() && i < channels.size(); i++) {
            if (channels.get(i).url.equals(history.get(0))) {
                openItem(i);
            }
        }
    }

    /** A click on a row: a channel plays, a movie opens its details, a series its episodes. */
    public void openItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (contentType == ChannelType.MOVIE) {
            MovieActivity.movies = items;
            MovieActivity.selectedIndex = position;
            startActivity(new Intent(this, MovieActivity.class));
        } else if (contentType == ChannelType.SERIES) {
            EpisodesActivity.pendingShow = seriesItems.get(position);
            startActivity(new Intent(this, EpisodesActivity.class));
        } else {
            playChannel(position);
        }
    }

    /** Plays a channel of the list in the full-screen player. */
    public void playChannel(int position) {
        playLast = false;
        mainHandler.removeCallbacksAndMessages(callbackToken);
        if (player != null) {
            player.stop();
        }
        playingIndex = -1;
        PlayerHelper.playChannel(this, items, position);
    }

    /** Plays a channel in the preview. */
    public void switchToChannel(int position) {
        Channel channel = position >= 0 && position < items.size() ? items.get(position) : null;
        if (channel == null) {
            return;
        }
        if (player == null) {
            player = PlayerHelper.createPlayer(this);
            player.addListener(new PlayerListener(this, 0));
            binding.playerView.setPlayer(player);
        }
        pendingStart = false;
        savedIndex = 0;
        playingIndex = position;
        player.setMediaSource(PlayerHelper.createMediaSource2(this, channel, false));
        player.prepare();
        player.setPlayWhenReady(true);
        showChannelInfo(position);
    }

    /** Shows a channel's name, favourite mark, catch-up button and (after a short wait) its EPG. */
    public void showChannelInfo(int position) {
        Channel channel = position >= 0 && position < items.size() ? items.get(position) : null;
        if (channel == null) {
            return;
        }
        previewItem = channel;
        selectedItem = channel;
        boolean fav = getStore().getFavorites().contains(channel.url);
        binding.infoTitle.setText(channel.name);
        binding.favoriteText.setText((fav ? "★  " : "☆  ") + LocalizedStrings.translate("Favorit"));
        binding.catchupButton.setVisibility(channel.archiveDays > 0 ? View.VISIBLE : View.GONE);
        binding.epgNow.setText("");
        binding.epgNext.setText("");
        binding.epgProgress.setVisibility(View.GONE);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelEpgLoader(this, channel, null));
    }

    /** Refreshes the programme progress of the preview and of the visible rows. */
    public void refreshProgress() {
        Channel channel = selectedItem;
        if (channel != null) {
            List<EpgItem> cached = ProgramCache.INSTANCE.getFreshPrograms(channel);
            if (cached != null) {
                showProgramInfo(cached);
            }
        }
        if (contentType == ChannelType.LIVE) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VisibleItemsRefresher(this, null));
        }
    }

    /** Now and next of the selected channel, with the running programme's progress. */
    public void showProgramInfo(List<EpgItem> programs) {
        EpgItem now = findActiveEpg(programs);
        EpgItem next = null;
        if (now != null) {
            int i = programs.indexOf(now);
            next = i + 1 < programs.size() ? programs.get(i + 1) : null;
            binding.epgNow.setText(now.title);
            binding.epgProgress.setVisibility(View.VISIBLE);
            binding.epgProgress.setProgress(progressPercent(now));
        } else {
            binding.epgNow.setText(LocalizedStrings.translate("Nema EPG podataka"));
            binding.epgProgress.setVisibility(View.GONE);
        }
        binding.epgNext.setText(next != null ? next.title : "");
    }

    /** The programme running now, or null. */
    public static EpgItem findActiveEpg(List<EpgItem> programs) {
        long now = System.currentTimeMillis();
        for (EpgItem item : programs) {
            if (item.start <= now && item.end > now) {
                return item;
            }
        }
        return null;
    }

    /** How far the programme has run, 0 to 100. */
    public static int progressPercent(EpgItem item) {
        long length = item.end - item.start;
        if (length <= 0) {
            return 0;
        }
        long percent = (System.currentTimeMillis() - item.start) * 100 / length;
        return (int) Math.max(0, Math.min(100, percent));
    }
}
