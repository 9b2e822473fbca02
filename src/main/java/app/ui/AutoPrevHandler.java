/*
 * Handles a highlighted channel position for BrowseActivity. While nothing is playing, it shows
 * that channel's info, and with the "autoPrev" setting on it schedules a switch to that channel.
 * Each call first cancels the pending switch, so fast scrolling switches only once 500 ms pass
 * with no newer position.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.quanerix.tv.ui.BrowseActivity;
import kotlin.Unit;

public final class AutoPrevHandler implements Z3.l_2 {
    public final boolean enabled;
    public final BrowseActivity activity;

    public AutoPrevHandler(boolean z, BrowseActivity browseActivity) {
        this.enabled = z;
        this.activity = browseActivity;
    }

    @Override
    public final Object b(Object obj) {
        int i = ((Integer) obj).intValue();
        if (this.enabled) {
            BrowseActivity browseActivity = this.activity;
            boolean z = browseActivity.playingIndex < 0;
            if (z) {
                browseActivity.showChannelInfo(i);
            }
            browseActivity.mainHandler.removeCallbacksAndMessages(BrowseActivity.callbackToken);
            if (((SharedPreferences) BaseActivity.getStore().prefs).getBoolean("autoPrev", false) && i != browseActivity.playingIndex) {
                // Runs BrowseRunnable kind 1, which calls switchToChannel unless the activity is
                // finishing.
                browseActivity.mainHandler.postAtTime(new BrowseRunnable(browseActivity, i, 1), BrowseActivity.callbackToken, SystemClock.uptimeMillis() + 500);
            }
            browseActivity.refreshProgress();
        } else {
            Object token = BrowseActivity.tokenFirst;
        }
        return Unit.INSTANCE;
    }
}
