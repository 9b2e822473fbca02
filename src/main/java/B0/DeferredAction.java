package B0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.ui.SettingsActivity;

/** Posted to the settings grid once it has laid out (kind 14): focuses the first tile. */
public final class DeferredAction implements Runnable {
    public final SettingsActivity activity;
    public final int kind;

    public DeferredAction(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // getChildAt(0) is null while the grid has no laid-out children, so focus is only
        // requested once a tile exists.
        View first = ((RecyclerView) activity.b.fourth).getChildAt(0);
        if (first != null) {
            first.requestFocus();
        }
    }
}
