// Stand-in for androidx.media3.common.MediaItem.LiveConfiguration.Builder (scrambled name; final): a wrapper holding the real builder.
package j0;

import androidx.media3.common.MediaItem;

public final class t_2 {
    public final MediaItem.LiveConfiguration.Builder wrapped;

    public t_2() {
        this.wrapped = new MediaItem.LiveConfiguration.Builder();
    }
}
