// Stand-in for androidx.media3.exoplayer.DefaultRenderersFactory (scrambled name): the fields the app writes are handed on to their setters when the renderers are made.
package D2;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public class l_2 extends DefaultRenderersFactory {
    /** enableDecoderFallback */
    public boolean c;
    /** extensionRendererMode */
    public int d;

    public l_2(Context context) {
        super(context);
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput) {
        setEnableDecoderFallback(c);
        setExtensionRendererMode(d);
        return super.createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener,
                textRendererOutput, metadataRendererOutput);
    }
}
