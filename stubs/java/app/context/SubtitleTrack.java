// Stand-in for kotlin.coroutines.CoroutineContext.Key (made-up name, from the compiled leftover CombinedContext.kt).
package app.context;

import kotlin.coroutines.CoroutineContext;

public interface SubtitleTrack<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
