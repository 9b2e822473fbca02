// Stand-in for androidx.media3.exoplayer.ExoPlayer.Builder (scrambled name; final): holds a SimpleExoPlayer.Builder, which s0.ExoPlayerImpl builds from.
package s0;

import android.content.Context;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.SimpleExoPlayer;

import com.google.common.base.Supplier;

@SuppressWarnings("deprecation")
public final class m_2 {
    private final SimpleExoPlayer.Builder builder;
    /** loadControlSupplier */
    public Supplier<LoadControl> f;
    /** buildCalled */
    public boolean u;

    /** Builder(context, renderersFactory) */
    public m_2(Context context, RenderersFactory renderersFactory) {
        this.builder = new SimpleExoPlayer.Builder(context, renderersFactory);
    }

    /**
     * Building never sets u, unlike ExoPlayer.Builder.build().
     */
    SimpleExoPlayer.Builder wrapped() {
        return f == null ? builder : builder.setLoadControl(f.get());
    }
}
