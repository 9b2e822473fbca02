// Stand-in for androidx.media3.common.Tracks.Group (scrambled name; final and immutable): a wrapper holding the real group.
package j0;

import androidx.media3.common.Tracks;

public final class Y_2 {
    public final Tracks.Group wrapped;
    /** length */
    public final int a;
    /** getMediaTrackGroup() */
    public final T_2 b;
    /** isTrackSelected(i) for each track */
    public final boolean[] e;

    public Y_2(Tracks.Group group) {
        this.wrapped = group;
        this.a = group.length;
        this.b = new T_2(group.getMediaTrackGroup());
        this.e = new boolean[group.length];
        for (int i = 0; i < group.length; i++) {
            e[i] = group.isTrackSelected(i);
        }
    }

    /** getTrackFormat(trackIndex) */
    public p_2 a(int trackIndex) {
        // Each call gives a new wrapper, never == to the last.
        return new p_2(wrapped.getTrackFormat(trackIndex));
    }

    /** isTrackSupported(trackIndex) */
    public boolean c(int trackIndex) {
        return wrapped.isTrackSupported(trackIndex);
    }
}
