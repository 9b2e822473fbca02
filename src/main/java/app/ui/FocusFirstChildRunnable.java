/*
 * Moves focus into the first child of a list on the episodes screen, looking the list up through
 * the activity's binding each time it runs.
 */
package app.ui;

import android.view.View;

import app.databinding.EpisodesBinding;

import com.quanerix.tv.ui.EpisodesActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * A helper runnable adapter.
 */
public final class FocusFirstChildRunnable implements Runnable {
    public final int kind;
    public final EpisodesActivity activity;

    public FocusFirstChildRunnable(EpisodesActivity episodesActivity, int kind) {
        this.kind = kind;
        this.activity = episodesActivity;
    }

    @Override
    public final void run() {
        // Kind 0 focuses the first season row and any other kind focuses the first episode row. It
        // runs after layout so that the child views exist.
        switch (kind) {
            case 0: {
                EpisodesBinding binding = activity.binding;
                // The binding must be set before this runs; otherwise an uninitialized-property
                // exception is thrown and nothing is focused.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // getChildAt(0) is the first attached child view, which after scrolling need not
                // be adapter position 0. An empty list returns null, and focus stays where it was.
                View childAt = binding.seasonList.getChildAt(0);
                if (childAt != null) {
                    childAt.requestFocus();
                }
                return;
            }
            default: {
                EpisodesBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // Same check as above: when the list has no rows, nothing is focused.
                View childAt = binding.episodeList.getChildAt(0);
                if (childAt != null) {
                    childAt.requestFocus();
                }
                return;
            }
        }
    }
}
