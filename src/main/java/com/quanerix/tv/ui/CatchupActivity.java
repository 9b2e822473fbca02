package com.quanerix.tv.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.i18n.LocalizedStrings;
import app.iptv.Channel;
import app.iptv.EpgItem;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;
import app.ui.BaseActivity;
import app.ui.CardType;
import app.ui.CatchupHandler;
import app.ui.CatchupLoader;
import app.ui.ChannelAdapter;
import app.ui.FocusRunnable;
import app.ui.ListEntry;
import app.ui.ProgramCache;
import app.ui.ThemeManager;
import app.ui.TileFocusBinder;
import app.ui.databinding.CatchupBinding;

/**
 * The archive of one channel: the days with archived programmes (newest first) and a day's
 * programmes; a past programme plays from the provider's timeshift.
 */
public final class CatchupActivity extends BaseActivity {
    /** The channel to open, set by the player and the browse screen before they start this screen. */
    public static Channel pendingChannel;
    public static Channel DEFAULT_CHANNEL;

    public Channel channel;
    public List<EpgItem> programs = new ArrayList<>();
    public List<Long> dayStarts = new ArrayList<>();
    public List<EpgItem> matchedPrograms = new ArrayList<>();
    /** The day rows. */
    public ChannelAdapter programAdapter;
    /** The programme rows of the chosen day. */
    public ChannelAdapter matchAdapter;
    public CatchupBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = CatchupBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Read from the static the caller set. With none set, the screen closes before any list is
        // filled.
        channel = pendingChannel;
        if (channel == null) {
            finish();
            return;
        }
        binding.title.setText(channel.name + " – " + LocalizedStrings.translate("Arhiva"));
        programAdapter = new ChannelAdapter(R.layout.item_category, new CatchupHandler(this, 0), null, null);
        // The day rows get the category lists' themed look, so the chosen day shows as selected.
        programAdapter.clickListener = new TileFocusBinder(this, ThemeManager.loadSavedTheme(getStore()), CardType.CATEGORY);
        matchAdapter = new ChannelAdapter(R.layout.item_channel, new CatchupHandler(this, 1), null, null);
        binding.dayList.setLayoutManager(new LinearLayoutManager(this));
        binding.dayList.setAdapter(programAdapter);
        binding.programList.setLayoutManager(new LinearLayoutManager(this));
        binding.programList.setAdapter(matchAdapter);
        PlaylistRepository repository = PlaylistDownloader.settings;
        // Only a playlist with a provider has an archive. The message then stays and nothing is
        // loaded.
        if (repository == null || repository.provider == null) {
            binding.message.setText(LocalizedStrings.translate("Arhiva nije dostupna za ovu listu."));
            return;
        }
        // Launched in the lifecycle scope, so the load is cancelled when the screen is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CatchupLoader(this, repository.provider, null));
    }

    /** Midnight of the day a time falls on. */
    public static long startOfDay(Calendar calendar, long time) {
        // The passed calendar is overwritten, and its time zone decides midnight. For example,
        // 14:35:20.123 gives 00:00:00.000 of the same local day.
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Lists the programmes of one day. */
    public void showDay(int index, boolean focusPrograms) {
        // An index out of range leaves the current programme list as it is.
        if (index < 0 || index >= dayStarts.size()) {
            return;
        }
        long day = dayStarts.get(index);
        Calendar calendar = Calendar.getInstance();
        long now = System.currentTimeMillis();
        List<EpgItem> matched = new ArrayList<>();
        List<ListEntry> rows = new ArrayList<>();
        for (EpgItem item : programs) {
            // A programme belongs to the day it starts on. One that runs past midnight is listed
            // only under the earlier day.
            if (startOfDay(calendar, item.start) != day) {
                continue;
            }
            matched.add(item);
            // A programme running now gets the live mark, and an ended one with an archive gets
            // the rewind mark. Future or unarchived programmes get no mark.
            String mark = item.start <= now && item.end > now ? "🔴 " : item.hasArchive && item.end <= now ? "⏪ " : "";
            rows.add(new ListEntry(mark + item.title, null, ProgramCache.formatTime(item.start), false, null, null, 0, 122));
        }
        // Kept index for index with the rows, so a row position finds its programme.
        matchedPrograms = matched;
        matchAdapter.items = rows;
        matchAdapter.notifyDataSetChanged();
        programAdapter.setSelectedIndex(index);
        if (focusPrograms) {
            // Deferred to the list's queue instead of running while the adapter change is still
            // pending.
            binding.programList.post(this::showSelectedProgram);
        }
    }

    /** Scrolls to and focuses the programme running now, or the day's last one that has ended. */
    public void showSelectedProgram() {
        long now = System.currentTimeMillis();
        // Stays 0 when nothing on this day has started yet.
        int position = 0;
        for (int i = 0; i < matchedPrograms.size(); i++) {
            // With programmes in start order, this lands on the one running now or the last one
            // started. For example, starts at 18:00, 19:00 and 21:00, checked at 20:15, give index
            // 1.
            if (matchedPrograms.get(i).start <= now) {
                position = i;
            }
        }
        RecyclerView list = binding.programList;
        list.scrollToPosition(position);
        // Focus is posted after the scroll, giving the list a chance to bring that row into view
        // first.
        list.post(new FocusRunnable(list, position, 0));
    }
}
