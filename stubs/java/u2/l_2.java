// Stand-in for com.google.android.gms.cast.MediaMetadata (scrambled name).
package u2;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

public class l_2 extends MediaMetadata {
    /** images (getImages() hands out the metadata's own list) */
    public final List<WebImage> m = getImages();
    /** the bundle the values are put in: putString(key, value) is MediaMetadata's own */
    public final MediaMetadata n = this;

    /** MediaMetadata(mediaType) */
    public l_2(int mediaType) {
        super(mediaType);
    }

    /** the private key-type check; putString makes the same check itself */
    public static void e(String key) {
    }
}
