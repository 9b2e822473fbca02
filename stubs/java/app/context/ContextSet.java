// Stand-in for kotlin.coroutines.CoroutineContext (made-up name, from the compiled leftover CombinedContext.kt).
package app.context;

import kotlin.coroutines.CoroutineContext;

public interface ContextSet extends CoroutineContext {
}
