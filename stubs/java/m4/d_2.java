// Stand-in for kotlinx.coroutines.internal.ContextScope (scrambled name): a CoroutineScope holding the real scope made by CoroutineScope(context).
package m4;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class d_2 implements i4.t_2 {
    private final CoroutineScope scope;

    public d_2(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public String toString() {
        return scope.toString();
    }
}
