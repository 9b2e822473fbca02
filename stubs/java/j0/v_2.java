// Stand-in for androidx.media3.common.MediaItem.LocalConfiguration (scrambled name; final, with a private constructor): holds the values j0.y_2 hands to MediaItem.Builder.
package j0;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class v_2 {
    final Uri uri;
    final String mimeType;
    final MediaItem.DrmConfiguration drmConfiguration;
    final List<StreamKey> streamKeys;
    final ImmutableList<MediaItem.SubtitleConfiguration> subtitleConfigurations;
    final long imageDurationMs;

    /** LocalConfiguration(uri, mimeType, drmConfiguration, streamKeys, subtitleConfigurations, imageDurationMs) */
    public v_2(Uri uri, String mimeType, MediaItem.DrmConfiguration drmConfiguration, List<StreamKey> streamKeys,
            ImmutableList<MediaItem.SubtitleConfiguration> subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
