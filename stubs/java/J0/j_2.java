// Stand-in for androidx.media3.common.TrackSelectionParameters.Builder (scrambled name).
package J0;

import androidx.media3.common.TrackSelectionParameters;

public class j_2 extends TrackSelectionParameters.Builder {
    /** Builder(initialValues), i.e. parameters.buildUpon() */
    public j_2(TrackSelectionParameters initialValues) {
        super(initialValues);
    }

    /** setTrackTypeDisabled(trackType, disabled) */
    public j_2 f(int trackType, boolean disabled) {
        setTrackTypeDisabled(trackType, disabled);
        return this;
    }

    /** setOverrideForType(override) */
    public j_2 e(j0.U_2 override) {
        setOverrideForType(override.wrapped);
        return this;
    }

    /** clearOverridesOfType(trackType) */
    public j_2 a(int trackType) {
        clearOverridesOfType(trackType);
        return this;
    }
}
