// Stand-in for okhttp3.MediaType (scrambled name; a final class, so a wrapper holding the real media type).
package q4;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class p_2 {
    public final MediaType mediaType;

    public p_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** charset(defaultValue) */
    public Charset a(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }
}
