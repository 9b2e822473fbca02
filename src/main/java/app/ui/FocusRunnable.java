/*
 * Moves focus to the item at a given adapter position in a RecyclerView; both action values do the
 * same lookup and focus request. Nothing happens if no view holder is bound to that position, such
 * as when layout hasn't placed that item.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.ui.BrowseActivity;

public final class FocusRunnable implements Runnable {
    public final int action;
    public final RecyclerView view;
    public final int position;

    /**
     * Argument order differs from field order: the second argument is the position and the third
     * selects the action.
     */
    public FocusRunnable(RecyclerView recyclerView, int i, int i2) {
        this.action = i2;
        this.view = recyclerView;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.position;
        RecyclerView recyclerView = this.view;
        switch (this.action) {
            case 0:
                // Returns null when the position has no attached holder, which makes this a no-op.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    View view = holder.itemView;
                    if (view != null) {
                        view.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            default:
                Object obj2 = BrowseActivity.tokenFirst;
                RecyclerView.ViewHolder holder2 = recyclerView.findViewHolderForAdapterPosition(i);
                if (holder2 != null) {
                    View view2 = holder2.itemView;
                    if (view2 != null) {
                        view2.requestFocus();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
