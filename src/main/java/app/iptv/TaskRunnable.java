package app.iptv;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Small runnable whose behavior is picked by kind; unknown kinds do nothing.
 */
public final class TaskRunnable implements Runnable {
   public final int kind;

   public TaskRunnable(int kind) {
      this.kind = kind;
   }

   private final void noop() {
   }

   @Override
   public void run() {
      switch (kind) {
         case 0: {
            Z3.a_2 it = PlaylistDownloader.listener;
            // The listener may be unset, in which case the task does nothing.
            if (it != null) {
               it.a();
            }
            return;
         }
         case 1: {
            return;
         }
         default:
            return;
      }
   }
}
