// Stand-in for kotlin.coroutines.CoroutineContext.Element (made-up name, from the compiled leftover CombinedContext.kt).
package app.context;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends ContextSet, CoroutineContext.Element {
}
