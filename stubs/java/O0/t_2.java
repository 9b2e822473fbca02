// Stand-in for androidx.media3.common.MediaItem.ClippingConfiguration.Builder (scrambled name; final): a wrapper holding the real builder.
package O0;

import androidx.media3.common.MediaItem;

public final class t_2 {
    public final MediaItem.ClippingConfiguration.Builder wrapped;

    public t_2() {
        this.wrapped = new MediaItem.ClippingConfiguration.Builder();
    }
}
