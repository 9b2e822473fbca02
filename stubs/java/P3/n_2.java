// Stand-in for kotlin.collections.CollectionsKt.addAll(collection, iterable) (scrambled name).
package P3;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {}

    /** CollectionsKt.addAll(collection, elements) */
    public static boolean X(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
