// Stand-in for androidx.media3.common.Tracks (scrambled name; final and immutable): a wrapper holding its groups as j0.Y_2.
package j0;

import androidx.media3.common.Tracks;

import java.util.ArrayList;
import java.util.List;

public final class Z_2 {
    public final Tracks wrapped;
    /** getGroups() */
    public final List<Y_2> a;

    public Z_2(Tracks tracks) {
        this.wrapped = tracks;
        // Mutable, unlike the ImmutableList getGroups returns.
        this.a = new ArrayList<>();
        for (Tracks.Group group : tracks.getGroups()) {
            a.add(new Y_2(group));
        }
    }
}
