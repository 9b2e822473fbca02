package D1;

import androidx.media3.common.Player;

import app.ui.InactivityTimer;

/**
 * An R8-merged runnable of the app placed in this package. Kind 14 is the tick of the stall
 * watchdog (InactivityTimer), every 2 s while it runs: when the watched player should be playing
 * (the second supplier says so) and its position has not moved for 15 s, the callback is told.
 */
public final class Task implements Runnable {
    static final long TICK_MS = 2000L;
    static final long STALL_MS = 15000L;

    public final Object target;
    public final int kind;

    public Task(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InactivityTimer timer = (InactivityTimer) target;
        // Returning without reposting is the only way the 2 s loop ends.
        if (!timer.running) {
            return;
        }
        Object player = timer.onStart.a();
        if (player instanceof Player && Boolean.TRUE.equals(timer.onStop.a()) && ((Player) player).getPlayWhenReady()) {
            long position = ((Player) player).getCurrentPosition();
            long now = System.currentTimeMillis();
            // Any movement of the position restarts the stall clock, so only 15 s with no movement
            // at all is reported.
            if (position != timer.markerTime) {
                timer.markerTime = position;
                timer.startTime = now;
                timer.elapsedMillis = 0L;
            } else {
                // Example: position unchanged since startTime 10 000 and now 25 000 gives elapsed
                // 15 000, which reaches STALL_MS.
                timer.elapsedMillis = now - timer.startTime;
                if (timer.elapsedMillis >= STALL_MS) {
                    timer.reset();
                    timer.onTick.b("stall");
                }
            }
        } else {
            // Paused, not meant to play or no player: the count starts over.
            timer.reset();
        }
        // Reposts after a report too, so watching goes on.
        timer.handler.postDelayed(this, TICK_MS);
    }
}
