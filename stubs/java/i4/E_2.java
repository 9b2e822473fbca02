// Stand-in for kotlinx.coroutines.Dispatchers (scrambled name; b = IO).
package i4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class E_2 {
    private E_2() {}

    /** Dispatchers.IO */
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
