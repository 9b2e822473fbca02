package app.common;

import android.view.View;

import androidx.core.view.ViewCompat;

import data.AppSettings;

/** Screen helpers of the player. */
public final class ScreenUtils {
    private ScreenUtils() {}

    /** Asks the window to hand its system insets to the player's root again when the screen starts. */
    public static void applyInsets(View view, AppSettings settings) {
        // The insets are dispatched on the next layout pass, not during this call.
        ViewCompat.requestApplyInsets(view);
    }
}
