package com.quanerix.tv.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.i18n.LocalizedStrings;
import app.iptv.ChannelGroup;
import app.iptv.ChannelType;
import app.iptv.PlaylistDownloader;
import app.iptv.PlaylistRepository;
import app.ui.BaseActivity;
import app.ui.ReorderChannelsLoader;
import app.ui.ReorderClickListener;
import app.util.IndexUtils;

import com.quanerix.tv.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The manual order editor: the categories of one type (extra "type", from the category sort's
 * "custom") or the channels of one live category (extras "type" LIVE and "cat"). OK picks a row
 * up, the arrows move it, OK puts it down (on touch: tap a row, then tap where it goes); the order
 * is saved under orderKey when the screen is left.
 */
public final class ReorderActivity extends BaseActivity {
    /** Class-init markers the compiled callers read (KeySelector 7, ReorderClickListener 0). */
    public static int classInitMarker;
    public static int DEFAULT_POSITION;

    /**
     * Set in onCreate from the extras. onPause saves names under it.
     */
    public String orderKey;
    /**
     * Set by every move and cleared on save, so leaving without a move writes nothing.
     */
    public boolean orderChanged;
    /** The keys saved as the order: category names, or a channel's streamId (its url when it has none). */
    public final List<String> names = new ArrayList<>();
    /**
     * displayNames and subtitles run parallel to names: one index is one row in all three. moveRow
     * keeps them aligned.
     */
    public final List<String> displayNames = new ArrayList<>();
    /** Channel logos (empty for categories). */
    public final List<String> subtitles = new ArrayList<>();
    /** The row picked up to be moved, or -1. */
    public int picked = -1;
    private RecyclerView list;
    private TextView emptyView;
    private final RowAdapter adapter = new RowAdapter();

    /** The store key of a saved order: the categories of a type, or the channels of a live category. */
    public static String orderKeyFor(ChannelType type, String category) {
        // For example, LIVE categories give "catOrder_LIVE", and channels of category "News" give
        // "chOrder_News".
        return category == null ? "catOrder_" + type.name() : "chOrder_" + category;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_reorder, null);
        setContentView(root);
        list = root.findViewById(R.id.reorderList);
        emptyView = root.findViewById(R.id.reorderEmpty);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        root.findViewById(R.id.reorderClose).setOnClickListener(new ReorderClickListener(this, 0));
        root.findViewById(R.id.reorderReset).setOnClickListener(new ReorderClickListener(this, 1));

        String typeName = getIntent().getStringExtra("type");
        // No type extra means LIVE. A name that isn't a ChannelType throws from valueOf.
        ChannelType type = typeName == null ? ChannelType.LIVE : ChannelType.valueOf(typeName);
        String cat = getIntent().getStringExtra("cat");
        orderKey = orderKeyFor(type, cat);
        ((TextView) root.findViewById(R.id.reorderTitle)).setText(
                LocalizedStrings.translate(cat == null ? "Redoslijed kategorija" : "Redoslijed kanala") + " – "
                        + (cat == null ? type.name() : cat));

        PlaylistRepository repository = PlaylistDownloader.settings;
        // With no playlist loaded, only the empty view shows.
        if (repository == null) {
            updateEmptyView();
            return;
        }
        if (cat == null) {
            // The categories arrive in the saved order, so editing starts from it.
            List<ChannelGroup> groups = IndexUtils.applyOrder(repository.getCategories(type),
                    getStore().getOrder(orderKey), (ChannelGroup group) -> group.name);
            for (ChannelGroup group : groups) {
                names.add(group.name);
                displayNames.add(group.name);
                subtitles.add("");
            }
            updateEmptyView();
            return;
        }
        // Only live categories are searched for the channel editor. The loader runs in
        // lifecycleScope, so it is cancelled with the screen. With no matching category, the empty
        // view shows.
        for (ChannelGroup group : repository.liveCategories) {
            if (group.name.equals(cat)) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReorderChannelsLoader(this, group, repository, null));
                return;
            }
        }
        updateEmptyView();
    }

    /** Shows the rows, or the empty view when there is nothing to order. */
    public void updateEmptyView() {
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        if (!names.isEmpty()) list.requestFocus();
    }

    /** Moves a row (with its name and logo) from one place to another. */
    public void moveRow(int from, int to) {
        // remove(from) shifts later rows up before the insert. For example, moving 1 to 3 in
        // [a,b,c,d,e] gives [a,c,d,b,e], which is what notifyItemMoved(1, 3) describes.
        names.add(to, names.remove(from));
        displayNames.add(to, displayNames.remove(from));
        subtitles.add(to, subtitles.remove(from));
        orderChanged = true;
        adapter.notifyItemMoved(from, to);
        list.scrollToPosition(to);
    }

    void onRowClicked(int position) {
        int from = picked;
        // The first tap picks a row and the second puts it down at the tapped place. Tapping the
        // picked row again just drops it.
        picked = from == -1 ? position : -1;
        if (from != -1 && from != position) moveRow(from, position);
        adapter.notifyItemChanged(position);
    }

    boolean onRowKey(int position, int keyCode) {
        int to = keyCode == KeyEvent.KEYCODE_DPAD_UP ? position - 1 : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? position + 1 : -1;
        // A row moves only while picked and never past either end. At the ends the key isn't
        // consumed, so focus moves as usual.
        if (picked != position || to < 0 || to >= names.size()) return false;
        // picked follows the row, so repeated presses keep moving it.
        picked = to;
        moveRow(position, to);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on every pause, so an order survives another screen covering this one, not only
        // leaving it.
        if (orderChanged) {
            getStore().saveList(orderKey, new ArrayList<>(names));
            orderChanged = false;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(24, 16, 24, 16);
            row.setTextSize(18);
            row.setFocusable(true);
            row.setClickable(true);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {};
            // The position is read at click time, since moves shift rows under existing holders.
            row.setOnClickListener(v -> onRowClicked(holder.getBindingAdapterPosition()));
            row.setOnKeyListener((v, keyCode, event) ->
                    event.getAction() == KeyEvent.ACTION_DOWN && onRowKey(holder.getBindingAdapterPosition(), keyCode));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(displayNames.get(position));
            row.setBackgroundResource(R.drawable.tv_focus_highlight);
            // The picked colour replaces the focus drawable set just above. Rows are recycled, so
            // both are set again on every bind.
            if (position == picked) row.setBackgroundColor(Color.parseColor("#FFB300"));
            row.setTextColor(position == picked ? Color.BLACK : Color.WHITE);
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
