/*
 * Runnable posted for a BrowseActivity: kind 0 moves focus to the list's first child view, and any
 * other kind reloads the category items. SearchTextWatcher posts kind 1 as its delayed search
 * refresh.
 */
package app.ui;

import android.view.View;

import com.quanerix.tv.ui.BrowseActivity;

import databinding.BrowseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FocusOrRefreshTask implements Runnable {
    public final int kind;
    public final BrowseActivity activity;

    public FocusOrRefreshTask(BrowseActivity browseActivity, int kind) {
        this.kind = kind;
        this.activity = browseActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Moves focus to the first row of the list.
                BrowseBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // getChildAt(0) is the first attached child view, not necessarily adapter position
                // 0. It is null while the list has no children, and then focus is left unchanged.
                View child = binding.list.getChildAt(0);
                if (child != null) {
                    child.requestFocus();
                }
                break;
            default:
                this.activity.loadCategoryItems();
                break;
        }
    }
}
