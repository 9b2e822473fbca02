// Stand-in for the fold lambda of kotlin.coroutines.CoroutineContext.plus (made-up name, from the compiled leftover CombinedContext.kt): (acc, element) -> acc + element.
package app.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextMerge implements Function2<Object, Object, Object> {
    public static final ContextMerge INSTANCE = new ContextMerge();

    private ContextMerge() {}

    /** CoroutineContext.plus's fold step: the real plus adds the element to the accumulated context. */
    @Override
    public Object invoke(Object acc, Object element) {
        return ((CoroutineContext) acc).plus((CoroutineContext) element);
    }
}
