package app.util;

import androidx.recyclerview.widget.RecyclerView;

/** List helpers of the player. */
public final class ViewUtils {
    private ViewUtils() {}

    /** The player's side lists scroll by themselves, not with a parent: nested scrolling off. */
    public static void setNestedScroll(RecyclerView list) {
        // This is a View call, so it belongs on the main thread like other view changes.
        list.setNestedScrollingEnabled(false);
    }
}
