/*
 * Runs one of several steps for PlayerActivity, chosen by the action code given at construction.
 * The steps hide the channel-number display, restart playback, replace the player once, hide the
 * overlay, or commit typed channel digits. Every branch reads and writes fields of the single
 * activity held here.
 */
package app.ui;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.quanerix.tv.ui.PlayerActivity;

import databinding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class PlayerRunnable implements Runnable {
    public final int action;
    public final PlayerActivity activity;

    public PlayerRunnable(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                // The number display is hidden only when no digits are pending; while typing is
                // under way it stays visible.
                if (playerActivity.digitBuffer.length() == 0) {
                    PlayerBinding playerBinding = playerActivity.binding;
                    if (playerBinding != null) {
                        playerBinding.channelNumber.setVisibility(8);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                }
                break;
            case 1:
                playerActivity.startPlayback(playerActivity.resumeEnabled);
                break;
            case 2:
                ExoPlayer exoPlayer = playerActivity.player;
                // Replacement happens only while hasShownHint is false and the player is READY
                // with a video format; otherwise this step does nothing.
                if (exoPlayer != null && !playerActivity.hasShownHint) {
                    if (exoPlayer.getVideoFormat() != null && exoPlayer.getPlaybackState() == Player.STATE_READY) {
                        // The "fastHandoff" preference is switched off before the swap.
                        BaseActivity.getStore().prefs.edit().putBoolean("fastHandoff", false).apply();
                        PlayerListener playbackEventHandler = playerActivity.playerListener;
                        // The shared listener is moved from the old player to the new one, and the
                        // view drops the old player before release. No callbacks or rendering then
                        // reach a released instance.
                        exoPlayer.removeListener(playbackEventHandler);
                        PlayerBinding playerBinding2 = playerActivity.binding;
                        if (playerBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        playerBinding2.playerView.setPlayer(null);
                        exoPlayer.release();
                        ExoPlayer newPlayer = PlayerHelper.createPlayer(playerActivity);
                        PlayerBinding playerBinding3 = playerActivity.binding;
                        if (playerBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        playerBinding3.playerView.setPlayer(newPlayer);
                        newPlayer.addListener(playbackEventHandler);
                        playerActivity.player = newPlayer;
                        playerActivity.startPlayback(playerActivity.resumeEnabled);
                        break;
                    }
                }
                break;
            case 3:
                int state = PlayerActivity.staticFlag;
                playerActivity.hideOverlay();
                break;
            default:
                // Typed digits are consumed and the display is hidden whatever the digits hold.
                // For example, "12" with 50 channels plays index 11, while "0", "51" or a
                // non-number plays nothing.
                String typed = playerActivity.digitBuffer;
                Integer number = StringsKt.toIntOrNull(typed);
                playerActivity.digitBuffer = "";
                PlayerBinding playerBinding4 = playerActivity.binding;
                if (playerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                playerBinding4.channelNumber.setVisibility(8);
                if (number != null) {
                    IntRange range = new IntRange(1, playerActivity.channels.size());
                    int value = number.intValue();
                    if (1 <= value && value <= range.getLast()) {
                        playerActivity.playAt(number.intValue() - 1);
                    }
                }
                break;
        }
    }
}
