// Stand-in for androidx.media3.common.TrackGroup (scrambled name; final): a wrapper holding the real group.
package j0;

import androidx.media3.common.TrackGroup;

public final class T_2 {
    public final TrackGroup wrapped;
    /** type */
    public final int c;

    public T_2(TrackGroup trackGroup) {
        this.wrapped = trackGroup;
        this.c = trackGroup.type;
    }
}
