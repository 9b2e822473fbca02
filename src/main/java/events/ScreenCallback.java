package events;

import com.quanerix.tv.ui.NewActivity;

/**
 * An R8-merged lambda (a Function0) held in PlaylistDownloader.listener: kind 2 refreshes the
 * "what's new" screen when the live channels have been loaded.
 */
public final class ScreenCallback implements Z3.a_2 {
    public final NewActivity activity;
    public final int kind;

    public ScreenCallback(NewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Every instance reloads the screen, whatever its kind. Unit is returned as the Kotlin
     * function type requires.
     */
    @Override
    public final Object a() {
        activity.loadContent();
        return kotlin.Unit.INSTANCE;
    }
}
