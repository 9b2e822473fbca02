// Stand-in for androidx.media3.common.MediaItem.RequestMetadata (scrambled name; final): a wrapper holding the real metadata.
package j0;

import androidx.media3.common.MediaItem;

public final class w_2 {
    /** RequestMetadata.EMPTY */
    public static final w_2 a = new w_2(MediaItem.RequestMetadata.EMPTY);

    public final MediaItem.RequestMetadata wrapped;

    private w_2(MediaItem.RequestMetadata requestMetadata) {
        this.wrapped = requestMetadata;
    }
}
