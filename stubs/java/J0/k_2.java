// Stand-in for androidx.media3.common.TrackSelectionParameters (scrambled name): a subclass built from its builder.
package J0;

import androidx.media3.common.TrackSelectionParameters;

import com.google.common.collect.ImmutableSet;

public class k_2 extends TrackSelectionParameters {
    /** disabledTrackTypes */
    public final ImmutableSet<Integer> r;

    /** TrackSelectionParameters(builder), i.e. builder.build() */
    public k_2(j_2 builder) {
        super(builder);
        this.r = disabledTrackTypes;
    }
}
