// Stand-in for androidx.media3.common.MediaItem (scrambled name; final, with a private constructor): a wrapper holding the real item, made by MediaItem.Builder from the parts the app passes.
package j0;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

public final class y_2 {
    public final MediaItem wrapped;

    /** MediaItem(mediaId, clippingConfiguration, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata) */
    public y_2(String mediaId, MediaItem.ClippingConfiguration clippingConfiguration, v_2 localConfiguration,
            MediaItem.LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata,
            MediaItem.RequestMetadata requestMetadata) {
        // The builder copies clipping and live configurations; null for either throws here.
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clippingConfiguration)
                .setLiveConfiguration(liveConfiguration)
                .setMediaMetadata(mediaMetadata)
                .setRequestMetadata(requestMetadata);
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.uri)
                    .setMimeType(localConfiguration.mimeType)
                    .setDrmConfiguration(localConfiguration.drmConfiguration)
                    .setStreamKeys(localConfiguration.streamKeys)
                    .setSubtitleConfigurations(localConfiguration.subtitleConfigurations)
                    .setImageDurationMs(localConfiguration.imageDurationMs);
        }
        this.wrapped = builder.build();
    }
}
