package callbacks;

import com.quanerix.tv.ui.PlayerActivity;

/**
 * An R8-merged lambda of the player screen (a Function1): kind 3 is the stall watchdog's callback
 * (InactivityTimer), which starts the current item again.
 */
public final class ActivityCallback implements Z3.l_2 {
    public final PlayerActivity activity;
    public final int kind;

    public ActivityCallback(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object b(Object reason) {
        // The current item starts again, with the screen's resumeEnabled passed along.
        activity.playCurrent(activity.resumeEnabled);
        // A Kotlin Function1 must return a value; Unit stands for none.
        return kotlin.Unit.INSTANCE;
    }
}
