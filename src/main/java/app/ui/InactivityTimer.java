/*
 * Holds the state of a main-thread timer with start, stop and tick callbacks. Its Handler is bound
 * to the main looper, so anything posted to it runs on the UI thread. The running flag and the
 * startTime, elapsedMillis and markerTime fields track progress. reset() restarts timing from the
 * current wall clock, zeroes the elapsed time and returns markerTime to the -1 it starts with.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public final class InactivityTimer {
    public final Z3.a_2 onStart;
    public final Z3.a_2 onStop;
    public final Z3.l_2 onTick;
    public final Handler handler;
    public final D1.Task runnable;
    public boolean running;
    public long startTime;
    public long elapsedMillis;
    public long markerTime;

    public InactivityTimer(Z3.a_2 onStart, Z3.a_2 onStop, Z3.l_2 onTick) {
        this.onStart = onStart;
        this.onStop = onStop;
        this.onTick = onTick;
        this.handler = new Handler(Looper.getMainLooper());
        this.markerTime = -1L;
        this.runnable = new D1.Task(this, 14);
    }

    public final void reset() {
        this.markerTime = -1L;
        this.startTime = System.currentTimeMillis();
        this.elapsedMillis = 0L;
    }
}
