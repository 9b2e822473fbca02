package tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.ui.PlaylistsActivity;

/**
 * Runnables posted to a list once it has laid out: kind 11 focuses the first row of a
 * RecyclerView, kind 12 the first tile of the playlists grid.
 */
public final class PostedAction implements Runnable {
    public final Object target;
    public final int kind;

    public PostedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 12 looks up the grid through the activity at run time. Any other kind must be given
        // the RecyclerView itself.
        RecyclerView list = kind == 12 ? ((PlaylistsActivity) target).binding.playlistsList : (RecyclerView) target;
        // The action is posted so the rows exist. An empty list has no child 0, and then nothing
        // is focused.
        View first = list.getChildAt(0);
        if (first != null) {
            first.requestFocus();
        }
    }
}
