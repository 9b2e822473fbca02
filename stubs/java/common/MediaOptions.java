// Stand-in for com.google.android.gms.cast.framework.media.CastMediaOptions (made-up name; its constructor is package-private, so a wrapper holding the real options).
package common;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public final class MediaOptions {
    public final CastMediaOptions options;

    public MediaOptions(CastMediaOptions options) {
        this.options = options;
    }
}
