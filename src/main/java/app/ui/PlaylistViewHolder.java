/*
 * Plain ViewHolder holding a playlist row view that PlaylistAdapter creates and binds.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
