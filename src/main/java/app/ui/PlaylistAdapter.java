/*
 * RecyclerView adapter for PlaylistsActivity that shows each playlist in activity.playlists,
 * followed by one extra row. Every row inflates the same layout, and onBindViewHolder shows one of
 * two LinearLayouts depending on whether the position maps to a playlist. The extra row opens the
 * add-playlist dialog through QrCodeClickListener kind 1. Playlist rows become active on click
 * through NavigationClickListener kind 2 and get an ItemLongClickListener for long clicks.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.quanerix.tv.ui.PlaylistsActivity;

import java.util.ArrayList;
import java.util.List;

import app.iptv.Playlist;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import lang.LanguageManager;

public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PlaylistsActivity activity;

    public PlaylistAdapter(PlaylistsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        List list = this.activity.playlists;

        List<Playlist> playlists = (List<Playlist>) list;

        // One extra row for the "add playlist" entry.
        int size = 1 + playlists.size();

        return size;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        View itemView = holder.itemView;
        F2.c_2 b = F2.c_2.d(itemView);
        // getOrNull returns null for the last position, which equals playlists.size(), so that row
        // becomes the extra row. With no playlists, that row is the only one.
        Playlist playlist = (Playlist) CollectionsKt.getOrNull((List) this.activity.playlists, i);
        ((LinearLayout) b.e_2).setVisibility(playlist == null ? 8 : 0);
        ((LinearLayout) b.d).setVisibility(playlist == null ? 0 : 8);
        // The long-click listener is cleared first because holders are recycled: an extra row
        // bound into a former playlist holder must not keep that playlist's listener.
        itemView.setOnLongClickListener(null);
        if (playlist == null) {
            itemView.setOnClickListener(new QrCodeClickListener(this.activity, 1));
            return;
        }

        String name = playlist.name;
        boolean protectedPlaylist = playlist.isProtected;
        if (protectedPlaylist) {
            // Protected playlists get a lock emoji prefix in the displayed text only; the
            // Playlist's name is unchanged.
            name = "\ud83d\udd12 " + name;
        }
        ((android.widget.TextView) b.g).setText(name);
        // Shows the URL without its query part, or the full URL if that part is empty.
        String fullUrl = playlist.url;
        int queryStart = StringsKt.indexOf(fullUrl, "?", 0, false);
        String baseUrl = queryStart == -1 ? fullUrl : fullUrl.substring(0, queryStart);
        // For a URL of the form base?query only base is shown. A URL that starts with "?" has an
        // empty base and is shown in full.
        String url = baseUrl.length() != 0 ? baseUrl : fullUrl;
        ((android.widget.TextView) b.f).setText(url);
        String active = BaseActivity.getStore().getActivePlaylistId();
        // When the stored active id is empty, the row at position 0 is marked active instead.
        boolean isActive = Intrinsics.areEqual(playlist.id, active) || (BaseActivity.getStore().getActivePlaylistId().length() == 0 && i == 0);
        ((TextView) b.c).setVisibility(isActive ? 0 : 4);
        itemView.setOnClickListener(new NavigationClickListener(this.activity, 2, playlist));
        ItemLongClickListener listener = new ItemLongClickListener(playlist, 1, this.activity);
        itemView.setOnLongClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int layout = 2131558479;
        View inflated = inflater.inflate(layout, viewGroup, false);
        FrameLayout v = (FrameLayout) F2.c_2.d(inflated).b;
        ArrayList langs = LanguageManager.languages;
        // Translations are applied once, when the holder is created; texts set later in
        // onBindViewHolder do not pass through applyTranslations.
        LanguageManager.applyTranslations(v);
        PlaylistViewHolder holder = new PlaylistViewHolder(v);
        return holder;
    }
}
