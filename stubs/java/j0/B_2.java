// Stand-in for androidx.media3.common.MediaMetadata (scrambled name; final): a wrapper holding the real metadata.
package j0;

import androidx.media3.common.MediaMetadata;

public final class B_2 {
    /** MediaMetadata.EMPTY */
    public static final B_2 y = new B_2(MediaMetadata.EMPTY);

    public final MediaMetadata wrapped;

    private B_2(MediaMetadata mediaMetadata) {
        this.wrapped = mediaMetadata;
    }
}
