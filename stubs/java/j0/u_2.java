// Stand-in for androidx.media3.common.MediaItem.LiveConfiguration (scrambled name; final): a wrapper holding the configuration its builder makes.
package j0;

import androidx.media3.common.MediaItem;

public final class u_2 {
    public final MediaItem.LiveConfiguration wrapped;

    /** LiveConfiguration.Builder.build() */
    public u_2(t_2 builder) {
        this.wrapped = builder.wrapped.build();
    }
}
