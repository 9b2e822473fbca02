/*
 * Looks up a row's child views once, when the holder is created, so binding does not search the
 * view tree again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

/**
 * A channel row view holder.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView numberView;
    public final TextView countView;
    public final ImageView posterView;
    public final TextView favoriteView;
    public final TextView labelView;
    public final TextView subtitleView;
    public final ProgressBar progressBar;

    public ItemViewHolder(View view) {
        super(view);
        // Only the title view is required; a layout without it fails here.
        View findViewById = view.findViewById(2131362300);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        // The other views may be missing from a layout and are then null. ChannelAdapter checks
        // each one before using it.
        this.numberView = (TextView) view.findViewById(2131362330);
        this.countView = (TextView) view.findViewById(2131361975);
        this.posterView = (ImageView) view.findViewById(2131362174);
        this.favoriteView = (TextView) view.findViewById(2131362088);
        this.labelView = (TextView) view.findViewById(2131362157);
        this.subtitleView = (TextView) view.findViewById(2131362495);
        this.progressBar = (ProgressBar) view.findViewById(2131362374);
    }
}
