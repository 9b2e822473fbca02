package app.ui;

import androidx.media3.exoplayer.ExoPlayer;

import com.quanerix.tv.ui.PlayerActivity;

/**
 * Selects one track of a group by an explicit override. The renderer type 3 is enabled first, so
 * the override takes effect.
 */
public final class PlayerSetupAction implements Z3.a_2 {
    public final ExoPlayer player;
    public final j0.Y_2 track;
    public final int index;

    public PlayerSetupAction(ExoPlayer exoPlayer, j0.Y_2 trackGroup, int i) {
        this.player = exoPlayer;
        this.track = trackGroup;
        this.index = i;
    }

    @Override
    public final Object a() {
        int i = PlayerActivity.INITIAL_INDEX;
        s0.y_2 exoPlayer = (s0.y_2) this.player;

        J0.k_2 currentParams = exoPlayer.H();

        J0.j_2 builder = new J0.j_2(currentParams);
        builder.f(3, false);

        j0.Y_2 group = this.track;
        int trackIndex = this.index;

        j0.T_2 mediaTrackGroup = group.b;
        j0.U_2 override = new j0.U_2(mediaTrackGroup, trackIndex);

        builder.e(override);

        // The parameters are rebuilt from the current ones, so other track settings are kept.
        J0.k_2 newParams = new J0.k_2(builder);
        exoPlayer.W(newParams);

        return O3.j_2.a;
    }
}
