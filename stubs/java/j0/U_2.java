// Stand-in for androidx.media3.common.TrackSelectionOverride (scrambled name; final): a wrapper holding the real override.
package j0;

import androidx.media3.common.TrackSelectionOverride;

public final class U_2 {
    public final TrackSelectionOverride wrapped;

    /** TrackSelectionOverride(mediaTrackGroup, trackIndex) */
    public U_2(T_2 mediaTrackGroup, int trackIndex) {
        this.wrapped = new TrackSelectionOverride(mediaTrackGroup.wrapped, trackIndex);
    }

    /** TrackSelectionOverride(mediaTrackGroup, trackIndices) */
    public U_2(T_2 mediaTrackGroup, x3.c0_2<Integer> trackIndices) {
        this.wrapped = new TrackSelectionOverride(mediaTrackGroup.wrapped, trackIndices.wrapped);
    }
}
