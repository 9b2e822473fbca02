// Stand-in for the R8-merged supplier lambdas of androidx.media3.exoplayer.ExoPlayer.Builder (scrambled name), e.g. setLoadControl's `() -> loadControl`.
package G0;

import com.google.common.base.Supplier;

public final class o_2<T> implements Supplier<T> {
    private final T value;

    /** kind tells which builder setter made it; each returns the value it was given */
    public o_2(T value, int kind) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
