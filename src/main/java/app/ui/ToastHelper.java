package app.ui;

import android.content.Context;
import android.widget.Toast;

/** A plain short toast of a string resource (UpdateChecker's failed manual check). */
public final class ToastHelper {
    private ToastHelper() {}

    /**
     * resId must name a string resource, or makeText throws.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
