// Stand-in for androidx.media3.exoplayer.DefaultLoadControl (scrambled name).
package s0;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.DefaultLoadControl;

public class i_2 extends DefaultLoadControl {
    /** DefaultLoadControl(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, C.LENGTH_UNSET, prioritizeTimeOverSizeThresholds, 0, false) */
    public i_2(K0.e allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, boolean prioritizeTimeOverSizeThresholds) {
        super(allocator.wrapped, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
                C.LENGTH_UNSET, prioritizeTimeOverSizeThresholds, DEFAULT_BACK_BUFFER_DURATION_MS,
                DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME);
    }

    /** assertGreaterOrEqual(value1, value2, name1, name2) (private in DefaultLoadControl) */
    public static void a(int value1, int value2, String name1, String name2) {
        Assertions.checkArgument(value1 >= value2, name1 + " cannot be less than " + name2);
    }
}
