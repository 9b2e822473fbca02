// Stand-in for kotlin.SynchronizedLazyImpl (scrambled name): the Lazy made by LazyKt.lazy(initializer).
package O3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class g_2<T> implements Lazy<T>, java.io.Serializable {
    private final Lazy<T> lazy;

    public g_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
