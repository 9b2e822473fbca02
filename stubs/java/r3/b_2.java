// Stand-in for the callback lambda of androidx.media3.ui.TrackSelectionDialogBuilder's (context, title, player, trackType) constructor (scrambled, R8-merged name): it holds the track type and the player.
package r3;

import androidx.media3.common.Player;

public final class b_2 {
    /** trackType */
    public final int n;
    /** player */
    public final Player o;

    public b_2(int trackType, Player player) {
        this.n = trackType;
        this.o = player;
    }
}
