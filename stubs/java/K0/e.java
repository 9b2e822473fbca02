// Stand-in for androidx.media3.exoplayer.upstream.DefaultAllocator (scrambled name; final): a wrapper holding the real allocator.
package K0;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

public final class e {
    public final DefaultAllocator wrapped;

    /** DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE), as DefaultLoadControl.Builder makes it */
    public e() {
        this.wrapped = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
    }
}
