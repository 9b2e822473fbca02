package app.ui;

import android.view.View;

/**
 * Plain holder for playlist rows; binding happens in the adapter.
 */
public final class PlaylistViewHolder extends D1.i0 {
    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
