// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl (package-private in Media3): built through SimpleExoPlayer, Media3's public ExoPlayer that wraps an ExoPlayerImpl.
package s0;

import androidx.media3.exoplayer.SimpleExoPlayer;

@SuppressWarnings("deprecation")
public class ExoPlayerImpl extends SimpleExoPlayer {
    /** ExoPlayer.Builder.build() */
    public ExoPlayerImpl(m_2 builder) {
        super(builder.wrapped());
    }
}
