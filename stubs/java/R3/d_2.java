// Stand-in for kotlin.coroutines.Continuation (scrambled name).
package R3;

import kotlin.coroutines.Continuation;

public interface d_2 extends Continuation<Object> {
}
