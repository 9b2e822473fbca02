// Stand-in for kotlin.coroutines.EmptyCoroutineContext (made-up name, from the compiled leftover CombinedContext.kt). The real object is final, so this hands every call on to EmptyCoroutineContext.INSTANCE.
package app.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Without readResolve, deserializing makes a second instance, while EmptyCoroutineContext resolves
 * back to its single object.
 */
public final class EmptyContextSet implements ContextSet, java.io.Serializable {
    /** EmptyCoroutineContext.INSTANCE */
    public static final EmptyContextSet INSTANCE = new EmptyContextSet();

    private EmptyContextSet() {}

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return EmptyCoroutineContext.INSTANCE.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return EmptyCoroutineContext.INSTANCE.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return EmptyCoroutineContext.INSTANCE.plus(context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return EmptyCoroutineContext.INSTANCE.minusKey(key);
    }

    @Override
    public String toString() {
        return EmptyCoroutineContext.INSTANCE.toString();
    }
}
