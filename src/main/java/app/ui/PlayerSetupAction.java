/*
 * Selects one text track for the player. Starting from the current parameters, it re-enables the
 * text track type, sets an override for the track at index within the given group, and applies the
 * result.
 */
package app.ui;

import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.quanerix.tv.ui.PlayerActivity;

import kotlin.Unit;

public final class PlayerSetupAction implements Z3.a_2 {
    public final ExoPlayer player;
    public final Tracks.Group track;
    public final int index;

    public PlayerSetupAction(ExoPlayer exoPlayer, Tracks.Group trackGroup, int i) {
        this.player = exoPlayer;
        this.track = trackGroup;
        this.index = i;
    }

    @Override
    public final Object a() {
        int i = PlayerActivity.INITIAL_INDEX;

        TrackSelectionParameters currentParams = this.player.getTrackSelectionParameters();

        TrackSelectionParameters.Builder builder = currentParams.buildUpon();
        builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false);

        Tracks.Group group = this.track;
        int trackIndex = this.index;

        TrackGroup mediaTrackGroup = group.getMediaTrackGroup();
        TrackSelectionOverride override = new TrackSelectionOverride(mediaTrackGroup, trackIndex);

        // setOverrideForType replaces any existing override of the text type, so an earlier choice
        // is dropped, while buildUpon keeps all other parameters.
        builder.setOverrideForType(override);

        TrackSelectionParameters newParams = builder.build();
        this.player.setTrackSelectionParameters(newParams);

        return Unit.INSTANCE;
    }
}
