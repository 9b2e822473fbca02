// Stand-in for androidx.media3.common.MediaItem.ClippingProperties (scrambled name; final, with a private constructor): a wrapper holding the configuration its builder makes.
package j0;

import androidx.media3.common.MediaItem;

public final class s_2 {
    public final MediaItem.ClippingConfiguration wrapped;

    /** ClippingConfiguration.Builder.build() */
    public s_2(O0.t_2 builder) {
        this.wrapped = builder.wrapped.build();
    }
}
