// Stand-in for androidx.media3.common.VideoSize (scrambled name; final): a wrapper holding the real size.
package j0;

import androidx.media3.common.VideoSize;

public final class c0_2 {
    public final VideoSize wrapped;
    /** width */
    public final int a;
    /** height */
    public final int b;

    public c0_2(VideoSize videoSize) {
        this.wrapped = videoSize;
        this.a = videoSize.width;
        this.b = videoSize.height;
    }
}
