package util;

import androidx.media3.exoplayer.ExoPlayer;

import app.iptv.Channel;
import app.ui.PlayerHelper;
import com.quanerix.tv.ui.BrowseActivity;

/**
 * An R8-merged runnable of the app: kind 10 is the browse preview's delayed retry after a playback
 * error (PlayerListener 0), which prepares the playing channel again in the same player, unless
 * the preview has moved to another player meanwhile.
 */
public final class DelayedAction implements Runnable {
    public final BrowseActivity activity;
    public final int kind;
    public final ExoPlayer player;

    public DelayedAction(BrowseActivity activity, int kind, ExoPlayer player) {
        this.activity = activity;
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void run() {
        // The index is checked against the current items, because the list may have changed or
        // shrunk during the delay.
        Channel channel = activity.playingIndex >= 0 && activity.playingIndex < activity.items.size()
                ? activity.items.get(activity.playingIndex) : null;
        // If the activity has switched players since the post, this retry does nothing rather than
        // reviving the old player.
        if (activity.player != player || channel == null) {
            return;
        }
        player.setMediaSource(PlayerHelper.createMediaSource(activity, channel, activity.pendingStart));
        player.prepare();
        // Playback starts on its own once prepare has buffered enough.
        player.setPlayWhenReady(true);
    }
}
