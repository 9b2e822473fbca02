// Stand-in for kotlinx.coroutines.CoroutineScope (scrambled name).
package i4;

import kotlinx.coroutines.CoroutineScope;

public interface t_2 extends CoroutineScope {
}
