package actions;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * An R8-merged lambda of the player screen (a Function0): kind 3 is the "off" row of the subtitles
 * menu, which turns text tracks off.
 */
public final class PlayerCommand implements Z3.a_2 {
    public final ExoPlayer player;
    public final int kind;

    public PlayerCommand(ExoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        // Only text tracks are disabled. The other selection parameters are carried over by
        // buildUpon.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
        // Unit is returned because callers use this as a Kotlin Function0.
        return kotlin.Unit.INSTANCE;
    }
}
