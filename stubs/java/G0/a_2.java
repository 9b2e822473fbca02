// Stand-in for androidx.media3.exoplayer.source.MediaSource (scrambled name): a MediaSource wrapping the one a factory made (HlsMediaSource and the factories' sources are final).
package G0;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.WrappingMediaSource;

public class a_2 extends WrappingMediaSource {
    public a_2(MediaSource mediaSource) {
        super(mediaSource);
    }
}
