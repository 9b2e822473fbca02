// Stand-in for kotlin.collections.CollectionsKt.toMutableSet (made-up name).
package P3;

import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    /** CollectionsKt.toMutableSet */
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }
}
