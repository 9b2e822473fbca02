/*
 * Shows ListEntry rows in a RecyclerView, using one layout resource for every row. Each row binds
 * its title, number, count, favorite mark, initial letter, subtitle with progress, and a logo
 * loaded through Coil, but only when the inflated layout contains that view. Rows report clicks,
 * long clicks and focus through listener objects that hold the holder and this adapter, and focus
 * sends the row's adapter position to onFocus. Callers replace items as a whole or through
 * replaceItem, which works on a copy. setSelectedIndex marks one row and rebinds only the old and
 * new rows.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Dimension;
import coil.size.Size;
import coil.transition.Transition;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Renders channels and other selectable stream items.
 */
public final class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One layout serves every row. It also decides the logo decode size in onBindViewHolder and
     * the focus zoom in ChannelFocusListener.
     */
    public final int layoutRes;
    public final Z3.l_2 onItemClick;
    public final Z3.l_2 onItemLongClick;
    public final Z3.l_2 onFocus;
    /**
     * Treated as read-only: replaceItem swaps in a mutable copy instead of writing into the
     * current list.
     */
    public List<ListEntry> items;
    public Z3.l_2 clickListener;
    /**
     * -1 means no row is selected, and any value outside the list highlights nothing.
     */
    public int selectedIndex;
    /**
     * When false, subtitles and progress bars are hidden on every row, whatever the entries
     * contain.
     */
    public boolean showProgress;

    /**
     * Mask bit 4 passes null instead of the long-click listener and bit 8 passes null instead of
     * the focus callback; other bits are ignored. For example, mask 12 keeps only the click
     * listener.
     */
    public ChannelAdapter(int i, Z3.l_2 listener, Z3.l_2 listener2, EpisodesCallback episodescallback, int mask) {
        this(i, listener, (mask & 4) != 0 ? null : listener2,
                (mask & 8) != 0 ? null : episodescallback);
    }

    public ChannelAdapter(int i, Z3.l_2 listener, Z3.l_2 listener2, Z3.l_2 listener3) {
        this.layoutRes = i;
        this.onItemClick = listener;
        this.onItemLongClick = listener2;
        this.onFocus = listener3;
        this.items = CollectionsKt.emptyList();
        this.selectedIndex = -1;
    }

    /**
     * Returns the current item count.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Binds a RecyclerView row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // z ends up true only when the subtitle should show, and the progress-bar steps below
        // reuse it.
        boolean z = true;
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        ListEntry listEntry = (ListEntry) this.items.get(i);
        itemViewHolder.titleView.setText(listEntry.title);
        TextView textView = itemViewHolder.numberView;
        if (textView != null) {
            textView.setText(listEntry.num);
        }
        TextView textView2 = itemViewHolder.countView;
        if (textView2 != null) {
            textView2.setText(listEntry.count);
        }
        TextView textView3 = itemViewHolder.favoriteView;
        if (textView3 != null) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            textView3.setVisibility(listEntry.fav ? 0 : 8);
        }
        // Every bind sets or clears the selected state, so a recycled row never keeps a stale
        // highlight.
        itemViewHolder.itemView.setSelected(i == this.selectedIndex);
        TextView textView4 = itemViewHolder.labelView;
        if (textView4 != null) {
            textView4.setVisibility(0);
            // The title is trimmed, its first character is taken and upper-cased with Locale.ROOT,
            // so the result does not depend on the device language. For example, "  news" becomes
            // "N", and a blank title gives an empty label.
            String upperCase = StringsKt.take(StringsKt.trim(listEntry.title).toString(), 1)
                    .toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            textView4.setText(upperCase);
        }
        TextView textView5 = itemViewHolder.subtitleView;
        if (textView5 != null) {
            // The subtitle shows only when showProgress is on and sub is non-empty.
            if (!this.showProgress || ((CharSequence) listEntry.sub).length() <= 0) {
                z = false;
            }
            textView5.setVisibility(z ? 0 : 8);
            if (z) {
                textView5.setText((CharSequence) listEntry.sub);
            }
            ProgressBar progressBar = itemViewHolder.progressBar;
            if (progressBar != null) {
                // A negative progress, the ListEntry default of -1, hides the bar even when the
                // subtitle is shown.
                progressBar.setVisibility((z && listEntry.progress >= 0) ? 0 : 8);
            }
            if (z && listEntry.progress >= 0 && progressBar != null) {
                progressBar.setProgress(listEntry.progress);
            }
        }
        ImageView imageView = itemViewHolder.posterView;
        if (imageView != null) {
            // An empty logo clears the image, so a recycled row does not keep the previous row's
            // picture.
            if (((CharSequence) listEntry.logo).length() > 0) {
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                requestBuilder.data(listEntry.logo);
                requestBuilder.target(imageView);
                requestBuilder.transitionFactory(Transition.Factory.NONE);
                int val = this.layoutRes;
                // For these three layouts the request is fixed at 160 by 110 pixels instead of the
                // view's measured size.
                if (val == 2131558477 || val == 2131558476 || val == 2131558478) {
                    Size size = new Size(new Dimension.Pixels(160), new Dimension.Pixels(110));
                    requestBuilder.size(size);
                }
                requestBuilder.listener(new X.h(itemViewHolder, 9));
                imageLoader.enqueue(requestBuilder.build());
                // Returning here skips the image clearing below; Coil fills the view when the
                // request completes.
                return;
            }
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Creates a RecyclerView row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(this.layoutRes, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
        // This runs before the listeners below are attached and fires once per inflated holder,
        // not once per bind.
        Z3.l_2 callback = this.clickListener;
        if (callback != null) {
            callback.b(itemViewHolder);
        }
        inflate.setOnClickListener(new NavigationClickListener(itemViewHolder, 1, this));
        if (this.onItemLongClick != null) {
            // When no long-click callback was given, no long-click handler is registered.
            inflate.setOnLongClickListener(new ItemLongClickListener(itemViewHolder, 0, this));
        }
        inflate.setOnFocusChangeListener(new ChannelFocusListener(this, itemViewHolder));
        return itemViewHolder;
    }

    /**
     * Updates the selected row index.
     */
    public final void setSelectedIndex(int i) {
        // The old index is kept so both the old and new rows are rebound, and indices outside the
        // list are skipped. For example, going from -1 to 3 notifies only row 3.
        int i2 = this.selectedIndex;
        this.selectedIndex = i;

        if (i2 >= 0 && i2 < this.items.size()) {
            notifyItemChanged(i2);
        }

        if (i >= 0 && i < this.items.size()) {
            notifyItemChanged(i);
        }
    }

    /**
     * Replaces one item and notifies the adapter.
     */
    public final void replaceItem(int index, ListEntry listEntry) {
        if (index >= 0 && index < this.items.size()) {
            // Working on a copy leaves the previous list object unchanged for anyone still holding
            // it. An out-of-range index changes nothing.
            List copyOf = CollectionsKt.toMutableList(this.items);
            copyOf.set(index, listEntry);
            this.items = copyOf;
            notifyItemChanged(index);
        }
    }
}
