/*
 * Runnable whose action is chosen by kind: kind 0 invokes PlaylistDownloader.listener if one is
 * set when run executes, and every other kind returns without doing anything.
 */
package app.iptv;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import kotlin.jvm.functions.Function0;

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
            Function0 it = PlaylistDownloader.listener;
            if (it != null) {
               it.invoke();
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
