// Stand-in for androidx.media3.common.MediaItem (scrambled name; final, with a private constructor): a wrapper holding the real item, made by MediaItem.Builder from the parts the app passes.
package j0;

import androidx.media3.common.MediaItem;

public final class y_2 {
    public final MediaItem wrapped;

    /** MediaItem(mediaId, clippingConfiguration, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata) */
    public y_2(String mediaId, s_2 clippingConfiguration, v_2 localConfiguration, u_2 liveConfiguration,
            B_2 mediaMetadata, w_2 requestMetadata) {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clippingConfiguration.wrapped)
                .setLiveConfiguration(liveConfiguration.wrapped)
                .setMediaMetadata(mediaMetadata.wrapped)
                .setRequestMetadata(requestMetadata.wrapped);
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.uri)
                    .setMimeType(localConfiguration.mimeType)
                    .setDrmConfiguration(localConfiguration.drmConfiguration)
                    .setStreamKeys(localConfiguration.streamKeys)
                    .setSubtitleConfigurations(localConfiguration.subtitleConfigurations.wrapped)
                    .setImageDurationMs(localConfiguration.imageDurationMs);
        }
        this.wrapped = builder.build();
    }
}
